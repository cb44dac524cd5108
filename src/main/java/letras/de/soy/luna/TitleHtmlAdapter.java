/*
 * SimpleAdapter that, after the normal binding of each row, re-reads the bound title text and sets
 * it again parsed as HTML. Markup in the "titulo" field therefore shows as styled text.
 */
package letras.de.soy.luna;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class TitleHtmlAdapter extends SimpleAdapter {
    private ArrayList mItems;

    public TitleHtmlAdapter(Context context, ArrayList items, int resource,
                            String[] from, int[] to) {
        super(context, items, resource, from, to);
        mItems = items;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        // super.getView binds the plain text from the row map every time, so the HTML parse below
        // always starts from the raw value, even on a recycled view.
        View v = super.getView(position, view, parent);
        if (v == null) {
            LayoutInflater li = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent as a fallback for a null view; the layout must still
            // contain the R.id.titulo TextView used below.
            v = li.inflate(R.layout.list_item, null);
        }

        // Render the title text as HTML
        TextView textTitle = v.findViewById(R.id.titulo);
        // For example, bound text "Amor &amp; luz" is shown as "Amor & luz", and a <b> tag becomes
        // bold.
        textTitle.setText(Html.fromHtml(textTitle.getText().toString()));

        return v;
    }
}
