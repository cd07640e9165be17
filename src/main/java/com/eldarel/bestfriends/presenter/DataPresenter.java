package com.eldarel.bestfriends.presenter;

import android.content.Context;

import com.eldarel.bestfriends.models.DataItemInteractor;
import com.eldarel.bestfriends.models.DataLoaderListener;
import com.eldarel.bestfriends.models.ShayariModel;
import com.eldarel.bestfriends.view.DataMvpView;

import java.util.ArrayList;

/**
 * This is Presenter layer (Part of MVP)
 * This layer asks the DataItemInteractor to load the items
 * and implements DataLoaderListener to get a callback
 * when loading has finished.
 */

public class DataPresenter implements Presenter<DataMvpView>, DataLoaderListener{

    private DataMvpView dataMvpView;
    private Context context;
    private DataItemInteractor dataItemInteractor;

    /**
     * Each presenter builds its own interactor from the given context.
     */
    public DataPresenter(Context context){
        this.context = context;
        dataItemInteractor = new DataItemInteractor(this.context);
    }

    @Override
    public void attachedView(DataMvpView view) {
        if(view == null){
            throw new IllegalArgumentException("You can't set a null view");
        }
        this.dataMvpView = view;
    }

    @Override
    public void detachView() {
        this.dataMvpView = null;
    }

    @Override
    public void onResume() { //start fetching data here
        // attachedView must run before this, and a view must still be attached when the load
        // finishes. After detachView the view field is null.
        dataMvpView.showProgress();
        dataItemInteractor.loadItems(this); //call for fetching from dataInteractor
    }

    @Override
    public void onItemSelected(int position) {

    }

    @Override
    public void onFinished(ArrayList<ShayariModel> items) { //method on finished fetching data
        // The view gets the items before the progress indicator is hidden.
        dataMvpView.setData(items);
        dataMvpView.hideProgress();
    }
}
