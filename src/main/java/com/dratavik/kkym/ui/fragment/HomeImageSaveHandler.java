/*
 * Image save hook for the home web view client that converts the given object to a URL string with
 * toString and hands it, with the host activity, to AboutInfoParser.saveImage.
 */
package com.dratavik.kkym.ui.fragment;

import com.dratavik.kkym.ui.web.ImageSaveListener;
import com.dratavik.kkym.ui.web.ResultCallback;
import com.dratavik.kkym.util.AboutInfoParser;

class HomeImageSaveHandler implements ImageSaveListener {

    final HomeFragment fragment;

    HomeImageSaveHandler(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void saveImage(Object obj, ResultCallback callback) {
        String imageUrl = obj.toString();
        AboutInfoParser.saveImage(fragment.getActivity(), imageUrl);
    }
}
