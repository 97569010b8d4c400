package com.lanvedor.auto.reply.contracts;

/**
 * T is the presenter type this view is handed through setPresenter.
 */
public interface BaseView<T> {

    /**
     * Set the presenter
     *
     * @param presenter to be set
     */
    void setPresenter(T presenter);


}
