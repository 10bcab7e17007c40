/*
 * Displays a single Subtopic that another screen passes in through the intent that getIntent
 * builds. onCreate reads the parcelled Subtopic back, puts its name in the toolbar, loads its icon
 * with Picasso and shows its description. getIntent and onCreate share the EXTRA_KEY_SUB_TOPIC
 * key, so both must change together.
 */
package in.jaltanex.thorvyakti.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.squareup.picasso.Picasso;

import in.jaltanex.thorvyakti.R;
import in.jaltanex.thorvyakti.RootActivity;
import in.jaltanex.thorvyakti.response.Subtopic;
import in.jaltanex.thorvyakti.utils.Constants;

/**
 * Shows one Subtopic received in the launching intent: its name as title, its icon and its whole
 * description.
 */
public class TopicDetailsActivity extends RootActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_details);

        // Assumes the intent carries extras holding the Subtopic; an intent built any other way
        // leaves getExtras or subtopic null, and onCreate throws.
        Subtopic subtopic = getIntent().getExtras().getParcelable(Constants.EXTRA_KEY_SUB_TOPIC);

        Toolbar tbTitle = findViewById(R.id.tb_topic_title);
        tbTitle.setTitle(subtopic.getName());
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Picasso fetches the icon address asynchronously and sets the image into the view when
        // the load completes.
        Picasso.get().load(subtopic.getIcon()).into((ImageView) findViewById(R.id.iv_details_image));
        ((TextView) findViewById(R.id.tv_details_description)).setText(subtopic.getDescription());
    }

    /**
     * Stores the Subtopic under EXTRA_KEY_SUB_TOPIC, the key that onCreate reads back.
     */
    public static Intent getIntent(Context context, Subtopic subtopic) {
        Intent intent = new Intent(context, TopicDetailsActivity.class);
        intent.putExtra(Constants.EXTRA_KEY_SUB_TOPIC, subtopic);
        return intent;
    }
}
