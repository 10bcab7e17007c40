/*
 * Binds a list of topics to cards showing a name and a background image loaded by Picasso, and
 * reports card taps to the hosting context. The constructor casts the context to
 * TopicItemClickListener, so the caller must implement that interface. A tap on a card resolves
 * the topic from the holder's adapter position and passes it to onTopicItemClick.
 */
package in.jaltanex.thorvyakti.topic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import in.jaltanex.thorvyakti.R;
import in.jaltanex.thorvyakti.response.Topic;

import java.util.List;

public class TopicsAdapter extends RecyclerView.Adapter<TopicsAdapter.TopicsViewHolder> {
    private Context mContext;
    private List<Topic> mListTopics;
    private TopicItemClickListener topicItemClickListener;

    public TopicsAdapter(Context context, List<Topic> listTopics) {
        this.mContext = context;
        mListTopics = listTopics;
        topicItemClickListener = (TopicItemClickListener) context;
    }

    @Override
    public TopicsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_topic, parent, false);
        return new TopicsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final TopicsViewHolder holder, final int position) {
        holder.tvTopicName.setText(mListTopics.get(position).getName());
        // Loads the topic's background image; the spinner is hidden only when loading succeeds and
        // otherwise stays over the card.
        Picasso.get().load(mListTopics.get(position).getBgimage()).into(holder.ivTopicImage, new Callback() {
            @Override
            public void onSuccess() {
                holder.spinner.setVisibility(View.GONE);
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }

    @Override
    public int getItemCount() {
        return mListTopics.size();
    }

    class TopicsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private ImageView ivTopicImage;
        private TextView tvTopicName;
        private CardView cvTopicParent;
        private ProgressBar spinner;

        public TopicsViewHolder(View itemView) {
            super(itemView);

            tvTopicName = itemView.findViewById(R.id.tv_topic_name);
            cvTopicParent = itemView.findViewById(R.id.banner_container);
            // The whole card, not just the image or the name, is the tap target.
            cvTopicParent.setOnClickListener(this);

            ivTopicImage = itemView.findViewById(R.id.iv_topic_image);

            spinner= itemView.findViewById(R.id.spinner);
            // Stays visible from creation until the first successful image load hides it.
            spinner.setVisibility(View.VISIBLE);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.banner_container:
                    // Resolves the topic at tap time from the holder's current adapter position.
                    topicItemClickListener.onTopicItemClick(mListTopics.get(getAdapterPosition()));
            }
        }
    }

    /**
     * Receives the Topic object of the tapped card.
     */
    public interface TopicItemClickListener {
        void onTopicItemClick(Topic topic);
    }
}
