/*
 * Callback receiving a result string together with the code of the API call.
 */
package com.selretra.erp.deendayalian.Interface;

public interface ResponseWebServices {
    void response(String result,String apicode);
}
