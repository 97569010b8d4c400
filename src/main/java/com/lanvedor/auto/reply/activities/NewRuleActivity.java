/*
 * Hosts the new-rule form as a screen of its own. It inflates its layout through data binding,
 * reuses the NewRuleFragment already held by the fragment manager or adds a new one with id 1, and
 * then builds a NewRulePresenter for the same id around that fragment. The presenter is kept in a
 * field for the life of the activity.
 */
package com.lanvedor.auto.reply.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.lanvedor.auto.reply.R;
import com.lanvedor.auto.reply.contracts.NewRuleContract;
import com.lanvedor.auto.reply.databinding.ActivityNewRuleBinding;
import com.lanvedor.auto.reply.fragments.NewRuleFragment;
import com.lanvedor.auto.reply.presenters.NewRulePresenter;

import timber.log.Timber;

public class NewRuleActivity extends AppCompatActivity {
    NewRuleContract.Presenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.d("New Rule Activity onCreated");
        ActivityNewRuleBinding activityNewRuleBinding = DataBindingUtil
                .setContentView(this, R.layout.activity_new_rule);
        NewRuleFragment newRuleFragment = (NewRuleFragment)getSupportFragmentManager().findFragmentById(R.id
                .fragment_newRule);

        // The fragment manager restores its fragments after a recreation, so a new fragment is
        // added only when none is found in the container. This keeps duplicates out.
        if (newRuleFragment == null) {
            newRuleFragment = NewRuleFragment.newInstance(1);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_newRule, newRuleFragment)
                    .commit();
        }
        // The presenter is built on every create, including recreations, and always gets the same
        // id as the fragment.
        presenter = new NewRulePresenter(1, newRuleFragment);
    }
}
