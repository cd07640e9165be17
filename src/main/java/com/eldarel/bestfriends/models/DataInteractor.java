/*
 * Contract for loading shayari items and reporting them through a DataLoaderListener.
 */
package com.eldarel.bestfriends.models;

public interface DataInteractor {
    void loadItems(DataLoaderListener loaderListener);
}
