package com.selretra.erp.deendayalian.services;

import android.util.Log;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Parses an XML reply (the payment gateway's) into a DOM document.
 */
public class XMLParsers {

    /** The document, or null when the text is not well-formed XML. */
    public Document getDomElement(String xml) {
        // Any failure, including null text, is logged and returned as null, so callers must check
        // the result.
        try {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
        } catch (Exception e) {
            Log.e("XMLParsers", "getDomElement: " + e);
            return null;
        }
    }
}
