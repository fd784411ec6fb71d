/*
 * Declares void callbacks for a progress graph: its data arrives as GraphAssessment, while invalid
 * data, errors and lost connections arrive as text.
 */
package com.evberio.fitsw.view;

import com.evberio.fitsw.model.GraphAssessment;

public interface IGraphProgressView {

    void ValidAssessment_graph(GraphAssessment resp);

    void inValidData(String st_Res);

    void onError(String errorDetails);

    void showProgress();

    void hideProgress();

    void noInternetConnection(String st);
}
