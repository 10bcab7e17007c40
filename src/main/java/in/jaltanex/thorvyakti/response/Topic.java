/*
 * Parcelable model for one topic. writeToParcel writes the name, the background image and the
 * sub-topic list, and the Parcel constructor reads them back in that order through CREATOR.
 */
package in.jaltanex.thorvyakti.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A topic of thorvyakti.json with its sub-topics. Travels as an Intent extra, sub-topics included.
 */
public class Topic implements Parcelable {
    private String name;
    private String bgimage;
    private List<Subtopic> subtopic;

    protected Topic(Parcel in) {
        name = in.readString();
        bgimage = in.readString();
        // The list is rebuilt with Subtopic.CREATOR, so each sub-topic is unparcelled by
        // Subtopic's own constructor; a null list written by writeTypedList reads back as null.
        subtopic = in.createTypedArrayList(Subtopic.CREATOR);
    }

    public static final Creator<Topic> CREATOR = new Creator<Topic>() {
        @Override
        public Topic createFromParcel(Parcel in) {
            return new Topic(in);
        }

        @Override
        public Topic[] newArray(int size) {
            return new Topic[size];
        }
    };

    public String getName() {
        return name;
    }

    public String getBgimage() {
        return bgimage;
    }

    public List<Subtopic> getSubtopic() {
        return subtopic;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(bgimage);
        dest.writeTypedList(subtopic);
    }
}
