/*
 * Fixed-capacity ring buffer stored in an array one slot larger than the capacity, with head and
 * tail indices. addLast overwrites the oldest entry when the buffer is full, and getHeader and
 * getLast read the oldest and newest entries without removing them.
 */
package com.sankuai.ng.common.time.win.timetools;

/**
 * 环形数组，多分配一个槽位用来区分空与满的状态，满时添加元素会覆盖最旧的元素。
 */

public class RecycleArray<T> {
    private Object[] mArrays = null;
    private int mHeader = 0; //若 mHeader == mTail，则该RecycleArray为空
    private int mTail = 0; //若 moveNext(mTail) == mHeader,则该RecycleArray在满状态
    private int mCapacity = 0;

    public RecycleArray(int capacity) {
        // Only zero is rejected here.
        if (capacity == 0)
            throw new IllegalArgumentException("capacity should be larger than zero.");

        mArrays = new Object[capacity + 1];
        mCapacity = capacity;
    }


    public boolean isEmpty() {
        return mHeader == mTail;
    }

    public boolean isFull() {
        return mHeader == moveNext(mTail);
    }

    public void addLast(T t) {
        // Advancing the head first drops the oldest element, so the tail write below cannot make
        // head equal tail, which would read as empty.
        if (this.isFull())
            mHeader = moveNext(mHeader);

        mArrays[mTail] = t;

        mTail = moveNext(mTail);
    }

    public T getLast() {
        if (isEmpty())
            return null;

        return (T)mArrays[movePre(mTail)];
    }

    public T getHeader() {
        if (isEmpty())
            return null;

        return (T)mArrays[mHeader];
    }

    /**
     * 清空，但不清除引用
     */
    public void clearReset() {
        mHeader = 0;
        mTail = 0;
    }

    public int getCapacity() {
        return mCapacity;
    }

    /**
     * Indices run from 0 to mCapacity, which gives capacity + 1 slots; with capacity 3, index 3
     * wraps to 0.
     */
    private int moveNext(int index) {
        if (index >= mCapacity)
            return 0;

        return ++index;
    }

    private int movePre(int index) {
        // Index 0 wraps back to mCapacity, the last slot, which is where the newest element sits
        // after the tail has wrapped.
        if (index == 0)
            return mCapacity;

        return --index;
    }
}
