/*
 * Callback with a single no-argument method for reacting to a click.
 */
package in.jaltanex.thorvyakti.utils;

public interface FancyGifDialogListener {
    void OnClick();

}
