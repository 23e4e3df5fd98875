/*
 * RxJava scheduler that runs work through a UiThreadRunner; each createWorker call returns a new
 * ScheduledWorker sharing this runner.
 */
package unnamed;

import android.support.annotation.NonNull;

import io.reactivex.Scheduler;

final class UiScheduler extends Scheduler {
    final UiThreadRunner uiRunner;

    UiScheduler(@NonNull UiThreadRunner ui) {
        this.uiRunner = ui;
    }

    @Override
    public Worker createWorker() {
        return new ScheduledWorker(this);
    }
}
