/*
 * Lazily creates one holder and returns its shared cached thread pool; the synchronized getter
 * stops concurrent first calls from building two pools.
 */
package com.fendatia.boardgamesfree.gutils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

class ExecutorHolder {
    private static volatile ExecutorHolder instance;
    private ExecutorService executor = Executors.newCachedThreadPool();
    public synchronized static ExecutorService getExecutor() {
        if(instance == null) instance = new ExecutorHolder();
        return instance.executor;
    }

}
