/*
 * TextView that can load its typeface from the app's assets, named by the customFont attribute in
 * layout XML. Each constructor that receives attributes passes them to init; the code-only
 * constructor passes null, so such a view keeps the default typeface.
 */
package in.jaltanex.thorvyakti.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import in.jaltanex.thorvyakti.R;

public class TextViewPlus extends TextView {

    public TextViewPlus(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init(attrs);
    }

    public TextViewPlus(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    public TextViewPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public TextViewPlus(Context context) {
        super(context);
        init(null);
    }

    private void init(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.TextViewPlus);
            String fontName = ta.getString(R.styleable.TextViewPlus_customFont);

            if (fontName != null) {
                try {
                    // The name is resolved under the fonts folder, so customFont a.ttf loads
                    // fonts/a.ttf; if loading fails the exception is printed and the default
                    // typeface stays.
                    Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + fontName);
                    setTypeface(typeface);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Returns the styled attribute array for reuse, so it must come after the last read
            // from ta.
            ta.recycle();
        }
    }

}
