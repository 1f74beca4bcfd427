package com.zennenor.empoweredtls.create_feed;

import java.util.ArrayList;

public interface CreateFeedCommunicationListener {
    void onCloseClick();

    void onAddImageClicked();

    void onAddVideoClicked();

    void onAddDocClicked();

    void onShowTextFragmentClicked();

    void onCreateFeedClick(ArrayList<FileMediaDetails> fileDetails);
}
