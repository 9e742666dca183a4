// Stand-in for com.leocardz.link.preview.library.TextCrawler (Leo Cardz link preview library). The app
// only declares a field of this type and never creates or calls one, so no members are given.
package com.leocardz.link.preview.library;

public class TextCrawler {
}
