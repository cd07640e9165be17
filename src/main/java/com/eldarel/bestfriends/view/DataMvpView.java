/*
 * Callbacks for showing or hiding progress and receiving a list of ShayariModel items.
 */
package com.eldarel.bestfriends.view;

import com.eldarel.bestfriends.models.ShayariModel;

import java.util.ArrayList;

public interface DataMvpView {
    void showProgress();

    void hideProgress();

    void setData(ArrayList<ShayariModel> shayariModels);
}
