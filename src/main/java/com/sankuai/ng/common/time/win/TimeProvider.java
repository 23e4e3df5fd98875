/*
 * Adapts the static SntpClock to the TimeSyncProvider interface: the constructor stores the logger
 * and service and sets up LogManager, and init must run before syncing can succeed.
 */
package com.sankuai.ng.common.time.win;

import com.sankuai.ng.common.time.win.timetools.LogManager;

import unnamed.Logger3;
import unnamed.SharkService;
import unnamed.TimeSyncProvider;

public class TimeProvider implements TimeSyncProvider {
    public Logger3 log;
    public SharkService sharkService;

    public TimeProvider(Logger3 log, SharkService sharkService){
        this.log=log;
        this.sharkService=sharkService;
        LogManager.init(log);
    }

    @Override
    public void init(){
        SntpClock.init(log,sharkService);
    }

    @Override
    public void syncTimeNow(){
        SntpClock.sync();
    }

    @Override
    public long getCurrentTime(){
        return SntpClock.currentTimeMillis();
    }

}
