// Part of the stand-in for the school's web service (see README.md, "stubs/").
package stub.server;

import java.util.Map;

/** One .asmx method: gets the request's parameters (name to text) and returns the reply's JSON text. */
public interface Handler {
    String handle(Map<String, String> params) throws Exception;
}
