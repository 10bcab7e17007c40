/*
 * Binds a list of subtopics to rows showing a name, a description and an icon loaded by Picasso,
 * and forwards row taps to the hosting context. The constructor casts that context to
 * SubTopicItemClickListener, so the context must implement the interface or construction throws
 * ClassCastException. Each view holder registers itself as the click listener of its row container
 * and finds the tapped item from the adapter position at click time.
 */
package in.jaltanex.thorvyakti.subtopic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import in.jaltanex.thorvyakti.R;
import in.jaltanex.thorvyakti.response.Subtopic;

import java.util.List;

public class SubTopicAdapter extends RecyclerView.Adapter<SubTopicAdapter.SubTopicViewHolder> {
    private Context mContext;
    private List<Subtopic> mSubTopics;
    private SubTopicItemClickListener itemClickListener;

    public SubTopicAdapter(Context context, List<Subtopic> subtopics) {
        this.mContext = context;
        mSubTopics = subtopics;
        itemClickListener = (SubTopicItemClickListener) context;
    }

    @Override
    public SubTopicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_sub_topic, parent, false);
        return new SubTopicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SubTopicViewHolder holder, int position) {
        holder.tvSubTopicName.setText(mSubTopics.get(position).getName());
        holder.tvSubTopicDescription.setText(mSubTopics.get(position).getDescription());
        // The holder's spinner is hidden only once Picasso reports that the icon loaded; after a
        // failed load it stays visible.
        Picasso.get().load(mSubTopics.get(position).getIcon()).into(holder.ivSubTopicImage, new Callback() {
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
        // One row per subtopic; an empty list shows no rows.
        return mSubTopics.size();
    }

    class SubTopicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tvSubTopicName;
        private TextView tvSubTopicDescription;
        private ImageView ivSubTopicImage;
        private RelativeLayout rlSubTopicParent;
        private ProgressBar spinner;

        public SubTopicViewHolder(View itemView) {
            super(itemView);
            rlSubTopicParent = itemView.findViewById(R.id.rl_sub_topic_parent);
            ivSubTopicImage = itemView.findViewById(R.id.iv_sub_topic_image);
            tvSubTopicName = itemView.findViewById(R.id.tv_sub_topic_name);
            tvSubTopicDescription = itemView.findViewById(R.id.tv_sub_topic_description);
            rlSubTopicParent.setOnClickListener(this);

            spinner=  itemView.findViewById(R.id.spinner);
            // Starts visible so a loading indicator covers the image slot until the icon arrives.
            spinner.setVisibility(View.VISIBLE);
        }

        @Override
        public void onClick(View view) {
            // Only the row container is registered, so this single case handles every tap this
            // holder receives.
            switch (view.getId()) {
                case R.id.rl_sub_topic_parent:
                    // Looks up the item by adapter position at tap time rather than by a position
                    // captured at bind time.
                    itemClickListener.onSubTopicItemClick(mSubTopics.get(getAdapterPosition()));
            }
        }
    }

    /**
     * Implemented by the context that creates the adapter; called with the subtopic whose row was
     * tapped.
     */
    public interface SubTopicItemClickListener {
        void onSubTopicItemClick(Subtopic subTopic);
    }
}
