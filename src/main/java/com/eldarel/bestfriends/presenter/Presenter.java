package com.eldarel.bestfriends.presenter;

/**
 * This is Presenter layer (Part of MVP)
 */
public interface Presenter<V> {
    /**
     * V is the view type. Each attachedView call is paired with a later detachView.
     */
    void attachedView(V view);
    void detachView();
    void onItemSelected(int position);
    void onResume();
}
