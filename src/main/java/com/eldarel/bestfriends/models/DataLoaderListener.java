/*
 * Callback that receives the loaded shayari list once loading finishes.
 */
package com.eldarel.bestfriends.models;

import java.util.ArrayList;

public interface DataLoaderListener {
    void onFinished(ArrayList<ShayariModel> dataList);
}
