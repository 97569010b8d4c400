package com.lanvedor.auto.reply.contracts;

/**
 * NewRuleFragment calls start from its onStart and stop from its onStop.
 */
public interface BasePresenter {

    /**
     * Starts the presenter.
     */
    void start();

    /**
     * Stops the presenter.
     */
    void stop();

}
