// Stand-in for the App Inventor runtime: the base of every component, with the designer properties they share.
package com.google.appinventor.components.runtime;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.util.function.Function;

public class BaseComponent implements Component {
    final Form form;
    /** The widget a visible component shows in its container; null for a non-visible one. */
    public final View view;

    BaseComponent(Component container, Function<Context, View> widget) {
        form = container instanceof Form f ? f : ((BaseComponent) container).form;
        view = widget == null ? null : widget.apply(form);
        if (view != null) (container == form ? form.root : (ViewGroup) ((BaseComponent) container).view).addView(view);
    }

    void fire(String eventName, Object... args) {
        form.fire(this, eventName, args);
    }

    public boolean Visible() { return view.getVisibility() == View.VISIBLE; }
    public void Visible(boolean visible) { view.setVisibility(visible ? View.VISIBLE : View.GONE); }
    public void Width(int width) { size(true, width); }
    public void Height(int height) { size(false, height); }
    public void BackgroundColor(int argb) { view.setBackgroundColor(argb); }
    public String Text() { return ((TextView) view).getText().toString(); }
    public void Text(String text) { ((TextView) view).setText(text); }
    public void TextColor(int argb) { ((TextView) view).setTextColor(argb); }
    public void FontSize(float size) { ((TextView) view).setTextSize(size); }

    /** The designer's sizes: -1 automatic, -2 fill parent (the room left along the container, all of it across), else pixels. */
    private void size(boolean width, int size) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        boolean along = ((LinearLayout) view.getParent()).getOrientation() == (width ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        // Values of -1000 and below, which App Inventor reads as percentages of the screen, are
        // set as raw pixels here.
        int pixels = size == -1 ? ViewGroup.LayoutParams.WRAP_CONTENT : size == -2 ? (along ? 0 : ViewGroup.LayoutParams.MATCH_PARENT) : size;
        if (width) params.width = pixels; else params.height = pixels;
        if (size == -2 && along) params.weight = 1;
        view.setLayoutParams(params);
    }
}
