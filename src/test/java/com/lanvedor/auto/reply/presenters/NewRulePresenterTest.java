/*
 * Robolectric tests for NewRulePresenter. One checks how a picked hour-and-minute range becomes
 * stored millis. The other checks that an id with no stored rule is saved as a new rule in the
 * default Realm. The view handed to the presenter is a dynamic proxy that only records the rule it
 * is shown.
 */
package com.lanvedor.auto.reply.presenters;

import static org.junit.Assert.assertEquals;

import com.lanvedor.auto.reply.contracts.NewRuleContract;
import com.lanvedor.auto.reply.model.realm.RealmRule;
import io.realm.Realm;
import java.lang.reflect.Proxy;
import java.util.TimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewRulePresenterTest {

    /**
     * Every View method on the proxy returns null, and only setRule's argument is kept, in slot 0
     * of the caller's array. A View method with a primitive return type would therefore fail on
     * unboxing.
     */
    private NewRuleContract.View view(RealmRule[] shown) {
        return (NewRuleContract.View) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{NewRuleContract.View.class}, (p, m, a) -> {
                    if (m.getName().equals("setRule")) shown[0] = (RealmRule) a[0];
                    return null;
                });
    }

    /** Hour and minute become millis of 1 Jan 1970 in the default zone; a finish before the start is kept. */
    @Test
    public void rangeTimeIsStoredAsLocalTimeOfTheEpochDay() {
        RealmRule[] shown = new RealmRule[1];
        NewRuleContract.View view = view(shown);
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+02:00"));
        try {
            NewRulePresenter presenter = new NewRulePresenter(1, view);
            presenter.start();
            presenter.updateRuleRangeTime(22, 0, 6, 30);
        } finally {
            TimeZone.setDefault(zone);
        }
        // The default zone is already restored here, so this checks values fixed during
        // updateRuleRangeTime: 22:00 at GMT+2 is 20:00 UTC on 1 Jan 1970, 20 × 3 600 000 = 72 000
        // 000 ms, and 06:30 is 04:30 UTC, 16 200 000 ms.
        assertEquals(72000000L, shown[0].getStartTime());
        assertEquals(16200000L, shown[0].getFinishTime());
    }

    /** An id with no stored rule is edited as a new rule, and saving stores it. */
    @Test
    public void unknownIdSavesANewRule() {
        NewRulePresenter presenter = new NewRulePresenter(2, view(new RealmRule[1]));
        presenter.start();
        presenter.updateRuleName("Night");
        presenter.saveRule();
        assertEquals("Night", Realm.getDefaultInstance().where(RealmRule.class).equalTo("id", 2).findFirst().getRuleName());
    }
}
