/*
 * Builds toasts with a custom layout whose header background and icon depend on one of six integer
 * type codes. Both makeText variants inflate fancytoast_layout, set the message text, pick a shape
 * drawable from the type and attach the view to a new Toast, which the caller still has to show.
 * They differ in where the icon comes from and in placement: the boolean variant uses a built-in
 * icon for each type, while the int variant takes a drawable resource from the caller and centers
 * the toast.
 */
package in.jaltanex.thorvyakti.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import in.jaltanex.thorvyakti.R;

public class FancyToast extends Toast{

    /**
     * Type codes compared against the type argument; a value outside 1 to 6 matches no branch and
     * leaves the layout's inflated header and icon unchanged.
     */
    public static int SUCCESS=1;
    public static int WARNING=2;
    public static int ERROR=3;
    public static int INFO=4;
    public static int DEFAULT=5;
    public static int CONFUSING=6;

    public FancyToast(Context context) {
        super(context);
    }

    /**
     * Variant with a built-in icon for each type, shown only when showIcon is true. The duration is
     * applied, and the toast keeps the default position.
     */
    public static Toast makeText(Context context,String message, int duration,int type,boolean showIcon) {


        Toast toast=new Toast(context);
        toast.setDuration(duration);

        LayoutInflater li = LayoutInflater.from(context);
        // Inflated without a parent because the Toast holds the view once setView is called.
        View layout =li.inflate(R.layout.fancytoast_layout, null,false);
        TextView text=layout.findViewById(R.id.toast_text);
        LinearLayout rrHeader= layout.findViewById(R.id.toast_type);
        ImageView toastIcon= layout.findViewById(R.id.toast_icon);

        text.setText(message);

        if (type==SUCCESS) {
            rrHeader.setBackgroundResource(R.drawable.success_shape);
            toastIcon.setImageResource(R.drawable.ic_check_black_24dp);
        }
        else if (type==WARNING) {
            rrHeader.setBackgroundResource(R.drawable.warning_shape);
            toastIcon.setImageResource(R.drawable.ic_pan_tool_black_24dp);
        }
        else if (type==ERROR) {
            rrHeader.setBackgroundResource(R.drawable.error_shape);
            toastIcon.setImageResource(R.drawable.ic_clear_black_24dp);
        }
        else if (type==INFO) {
            rrHeader.setBackgroundResource(R.drawable.info_shape);
            toastIcon.setImageResource(R.drawable.ic_info_outline_black);
        }
        else if (type==DEFAULT) {
            rrHeader.setBackgroundResource(R.drawable.default_shape);
            // DEFAULT has no built-in icon, so the icon is hidden whatever showIcon says.
            toastIcon.setVisibility(View.GONE);
        } else if (type==CONFUSING) {
            rrHeader.setBackgroundResource(R.drawable.confusing_shape);
            toastIcon.setImageResource(R.drawable.ic_refresh_black_24dp);
        }
        // Applied after the type branch so it overrides any icon set there; for example, ERROR
        // with showIcon false gives the error_shape header and no icon.
        if (!showIcon) {
            toastIcon.setVisibility(View.GONE);
        }
        toast.setView(layout);

        return toast;
    }


    /**
     * Variant in which the caller passes the icon as a drawable resource id; the icon is shown for
     * every type except DEFAULT, which hides it.
     */
    public static Toast makeText(Context context,String message, int duration,int type,int icon) {


        Toast toast=new Toast(context);
        toast.setDuration(duration);
        // Centered with zero offsets, unlike the other variant.
        toast.setGravity(Gravity.CENTER,0,0);
        LayoutInflater li = LayoutInflater.from(context);
        View layout =li.inflate(R.layout.fancytoast_layout, null,false);
        TextView text=layout.findViewById(R.id.toast_text);
        LinearLayout rrHeader= layout.findViewById(R.id.toast_type);
        ImageView toastIcon= layout.findViewById(R.id.toast_icon);

        text.setText(message);

        if (type==SUCCESS) {
            rrHeader.setBackgroundResource(R.drawable.success_shape);
            toastIcon.setImageResource(icon);
        }
        else if (type==WARNING) {
            rrHeader.setBackgroundResource(R.drawable.warning_shape);
            toastIcon.setImageResource(icon);
        }
        else if (type==ERROR) {
            rrHeader.setBackgroundResource(R.drawable.error_shape);
            toastIcon.setImageResource(icon);
        }
        else if (type==INFO) {
            rrHeader.setBackgroundResource(R.drawable.info_shape);
            toastIcon.setImageResource(icon);
        }
        else if (type==DEFAULT) {
            rrHeader.setBackgroundResource(R.drawable.default_shape);
            toastIcon.setVisibility(View.GONE);
        }  else if (type==CONFUSING) {
            rrHeader.setBackgroundResource(R.drawable.confusing_shape);
            toastIcon.setImageResource(icon);
        }
        toast.setView(layout);

        return toast;
    }

}
