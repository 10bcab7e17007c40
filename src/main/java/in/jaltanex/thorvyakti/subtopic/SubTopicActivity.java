/*
 * Shows the subtopics of one topic in a vertical list and opens a details screen for the one
 * tapped. Callers build the launch intent with getIntent, which stores the Topic as an extra;
 * initViews reads it back, titles the toolbar with the topic name and hands the topic's subtopic
 * list to SubTopicAdapter. The adapter reports taps through SubTopicItemClickListener, which this
 * activity implements, so passing this as the adapter's context is what wires up the click path.
 */
package in.jaltanex.thorvyakti.subtopic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.jaltanex.thorvyakti.R;
import in.jaltanex.thorvyakti.RootActivity;
import in.jaltanex.thorvyakti.details.TopicDetailsActivity;
import in.jaltanex.thorvyakti.response.Subtopic;
import in.jaltanex.thorvyakti.response.Topic;
import in.jaltanex.thorvyakti.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class SubTopicActivity extends RootActivity implements SubTopicAdapter.SubTopicItemClickListener {
    private Toolbar tbTopicTitle;
    private RecyclerView rvSubTopics;
    private List<Subtopic> listSubTopics;
    private Topic topic;
    private Subtopic subtopic;
    private ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_topic);
        initViews();
    }

    private void initViews() {
        tbTopicTitle = findViewById(R.id.tb_topic_title);
        back = findViewById(R.id.back);
        // The custom back image does the same as the system back button.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        rvSubTopics = findViewById(R.id.rv__sub_topics);
        tbTopicTitle = findViewById(R.id.tb_topic_title);
        listSubTopics = new ArrayList<>();

        // Assumes the activity was started through getIntent below, so the extras bundle holds the
        // Topic under EXTRA_KEY_TOPIC.
        topic = getIntent().getExtras().getParcelable(Constants.EXTRA_KEY_TOPIC);
        listSubTopics = topic.getSubtopic();

        tbTopicTitle.setTitle(topic.getName());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvSubTopics.setLayoutManager(layoutManager);
        rvSubTopics.setItemAnimator(new DefaultItemAnimator());
        rvSubTopics.setAdapter(new SubTopicAdapter(this, listSubTopics));
    }

    /**
     * Pairs with initViews: the key written here must match the one read there.
     */
    public static Intent getIntent(Context context, Topic topic) {
        Intent intent = new Intent(context, SubTopicActivity.class);
        intent.putExtra(Constants.EXTRA_KEY_TOPIC, topic);
        return intent;
    }

    @Override
    public void onSubTopicItemClick(Subtopic subTopic) {
        // Remembers the last tapped subtopic before the details screen opens.
        subtopic = subTopic;
        startActivity(TopicDetailsActivity.getIntent(SubTopicActivity.this, subTopic));
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
