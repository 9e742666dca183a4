// Stand-in for com.leocardz.link.preview.library.SourceContent (Leo Cardz link preview library): the
// result of a page preview; the app reads only the list of image URLs.
package com.leocardz.link.preview.library;

import java.util.ArrayList;
import java.util.List;

public class SourceContent {
    private final List<String> images = new ArrayList<>();

    public List<String> getImages() {
        return images;
    }
}
