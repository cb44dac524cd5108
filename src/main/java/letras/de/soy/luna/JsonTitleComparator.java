/*
 * Orders JSONObject items by their "titulo" string for use with the raw Comparator sorting API.
 * The compare method casts both arguments and delegates to compareTitles.
 */
package letras.de.soy.luna;

import java.util.Comparator;

import org.json.JSONException;
import org.json.JSONObject;

class JsonTitleComparator implements Comparator {
    final MainActivity activity;

    JsonTitleComparator(MainActivity main) {
        activity = main;
    }

    public int compareTitles(JSONObject json1, JSONObject json2)
    {
        String result1 = new String();
        String result2 = new String();

        try {
            result1 = (String)json1.get("titulo");
            result2 = (String)json2.get("titulo");
        } catch (JSONException e) {}

        // String.compareTo is case-sensitive by UTF-16 code unit, so "Zorro" sorts before "amor"
        // because uppercase letters come first.
        return result1.compareTo(result2);
    }

    public int compare(Object jsonObj1, Object jsonObj2){

        // Arguments that are not JSONObject throw ClassCastException here.
        return compareTitles((JSONObject)jsonObj1,(JSONObject)jsonObj2);

    }
}
