/*
 * Carries one sub-topic between screens as a Parcelable. writeToParcel writes name, description
 * and icon as three strings, and the Parcel constructor, which CREATOR calls, reads them back in
 * the same order.
 */
package in.jaltanex.thorvyakti.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A sub-topic of a Topic: a name, its whole description and an icon address.
 */
public class Subtopic implements Parcelable {
    private String name;
    private String description;
    private String icon;

    /**
     * Reads the fields in exactly the order writeToParcel writes them; adding or reordering a
     * field means changing both, or values land in the wrong fields.
     */
    protected Subtopic(Parcel in) {
        name = in.readString();
        description = in.readString();
        icon = in.readString();
    }

    public static final Creator<Subtopic> CREATOR = new Creator<Subtopic>() {
        @Override
        public Subtopic createFromParcel(Parcel in) {
            return new Subtopic(in);
        }

        @Override
        public Subtopic[] newArray(int size) {
            return new Subtopic[size];
        }
    };

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(icon);
    }
}
