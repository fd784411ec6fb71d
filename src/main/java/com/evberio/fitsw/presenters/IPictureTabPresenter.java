/*
 * Declares one init call taking a client id and tab type.
 */
package com.evberio.fitsw.presenters;

public interface IPictureTabPresenter {

    void init(String clientId,String tabType);
}
