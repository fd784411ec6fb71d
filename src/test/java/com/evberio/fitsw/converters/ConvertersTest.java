/*
 * Tests the Gson adapters for account, country-list and food-list answers. The first test makes
 * real calls through NetworkService.Factory services against a local Backend: a successful login,
 * a refused login and the country list. The other tests each build a Gson with one adapter and
 * feed it JSON in each shape the answers take: "data" as an array, as a single object, as an empty
 * string on failure, and with a profile record instead of a list.
 */
package com.evberio.fitsw.converters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.evberio.fitsw.model.DietFoodList;
import com.evberio.fitsw.model.ProfileTrainerData;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.network.NetworkService;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

import backend.Account;
import backend.Backend;

/** The Gson adapters NetworkService.Factory registers for the "user", "country" and "dietfoodlist" services. */
@RunWith(RobolectricTestRunner.class)
public class ConvertersTest {

    /** A login answer and the country list, read through the services that register the adapters. */
    @Test
    public void readsLoginAnswerAndCountryListThroughNetworkService() throws Exception {
        // The backend is shut down in the finally block, so a failed assertion still stops it.
        Backend backend = new Backend();
        Account coach = backend.addTrainer("coach@example.com", "coach123", "Casey Coach");
        backend.start();
        try {
            // blockingFirst waits for the first answer from the service's Observable, so the test
            // reads the result synchronously.
            User user = NetworkService.Factory.create("user")
                    .userLogin("coach@example.com", "coach123", "sampleClientCoaching", "1", "android", "1", "UTC")
                    .blockingFirst();
            assertEquals("1", user.getSuccess());
            assertEquals("coach@example.com", user.getDataNoArray().getEmail());
            assertEquals("1", user.getDataNoArray().getTrainer());
            assertEquals("trainer", user.getDataNoArray().getAccount_type());
            assertEquals(coach.accessToken, user.getDataNoArray().getAccessToken());

            // With a wrong password, success is "0", the message is kept and no account object is
            // read.
            User refused = NetworkService.Factory.create("user")
                    .userLogin("coach@example.com", "wrong", "sampleClientCoaching", "1", "android", "1", "UTC")
                    .blockingFirst();
            assertEquals("0", refused.getSuccess());
            assertEquals("Invalid email or password.", refused.getMessage());
            assertNull(refused.getDataNoArray());

            ProfileTrainerData countries = NetworkService.Factory.create("country")
                    .getCountryList("coach@example.com", coach.accessToken, "1", "1", "android")
                    .blockingFirst();
            assertEquals("1", countries.getSuccess());
            assertEquals("Afghanistan", countries.getCountries().get(0));
            // The list holds one entry per ISO country code known to the JVM, with Afghanistan
            // first.
            assertEquals(Locale.getISOCountries().length, countries.getCountries().size());
        } finally {
            backend.shutdown();
        }
    }

    /** The other shapes of an account answer: "data" as an array or an object, a failed "data", numbers. */
    @Test
    public void readsEveryAccountAnswerShape() {
        Gson gson = new GsonBuilder().registerTypeAdapter(User.class, new UserTypeAdapter()).create();

        // A numeric success of 1 reads as the string "1", and the first element of a "data" array
        // becomes the dataNoArray account.
        User array = gson.fromJson("{\"success\":1,\"data\":[{\"email\":\"a@x.com\"},{\"email\":\"b@x.com\"}],\"newSignUp\":\"1\"}", User.class);
        assertEquals("1", array.getSuccess());
        assertEquals("a@x.com", array.getDataNoArray().getEmail());
        assertEquals("1", array.getNewSignUp());

        assertEquals("c@x.com", gson.fromJson("{\"success\":\"1\",\"data\":{\"email\":\"c@x.com\"}}", User.class)
                .getDataNoArray().getEmail());
        // When both "data" and "dataNoArray" are present, dataNoArray comes from the "dataNoArray"
        // object, not from the array.
        assertEquals("d@x.com", gson.fromJson("{\"data\":[{\"email\":\"a@x.com\"}],\"dataNoArray\":{\"email\":\"d@x.com\"}}",
                User.class).getDataNoArray().getEmail());

        // An empty-string "data" gives a null account, and a missing newSignUp reads as "0".
        User failed = gson.fromJson("{\"success\":\"0\",\"message\":\"Email taken\",\"data\":\"\"}", User.class);
        assertNull(failed.getDataNoArray());
        assertEquals("Email taken", failed.getMessage());
        assertEquals("0", failed.getNewSignUp());
        // A top-level JSON array gives null rather than an exception.
        assertNull(gson.fromJson("[]", User.class));
    }

    /** Profile answers for the "country" service: a profile record instead of a list, or neither. */
    @Test
    public void readsProfileAnswerShapes() {
        Gson gson = new GsonBuilder().registerTypeAdapter(ProfileTrainerData.class, new CountryListTypeAdapter()).create();

        ProfileTrainerData profile = gson.fromJson(
                "{\"success\":\"1\",\"data\":{\"headline\":\"Strong\"},\"userData\":{\"user_name\":\"Casey\"}}", ProfileTrainerData.class);
        // An object under "data" is read as a profile record: countries stay null, "data" supplies
        // the headline and "userData" fills dataNoArray.
        assertNull(profile.getCountries());
        assertEquals("Strong", profile.getData().getHeadline());
        assertEquals("Casey", profile.getDataNoArray().getUserName());

        // A failed answer keeps its message, while the empty-string "data" leaves both the profile
        // and the country list null.
        ProfileTrainerData failed = gson.fromJson("{\"success\":\"0\",\"message\":\"No\",\"data\":\"\"}", ProfileTrainerData.class);
        assertEquals("No", failed.getMessage());
        assertNull(failed.getData());
        assertNull(failed.getCountries());
    }

    /** Food list answers: a list, one added/edited food as an object, or a failure's empty string. */
    @Test
    public void readsFoodListShapes() {
        Gson gson = new GsonBuilder().registerTypeAdapter(DietFoodList.class, new FoodListTypeAdapter()).create();

        DietFoodList list = gson.fromJson("{\"success\":\"1\",\"data\":[{\"foodID\":\"4\",\"foodName\":\"Oats\"},"
                + "{\"foodID\":\"5\",\"foodName\":\"Rice\"}]}", DietFoodList.class);
        assertEquals(2, list.getData().size());
        assertEquals("Rice", list.getData().get(1).getFoodName());

        // A single object under "data" is wrapped into a one-element list.
        DietFoodList added = gson.fromJson("{\"success\":\"1\",\"data\":{\"foodID\":\"6\",\"foodName\":\"Eggs\"}}", DietFoodList.class);
        assertEquals("6", added.getData().get(0).getFoodID());

        // An empty-string "data" gives an empty list rather than null, so callers can take its
        // size directly.
        DietFoodList failed = gson.fromJson("{\"success\":\"0\",\"data\":\"\"}", DietFoodList.class);
        assertEquals("0", failed.getSuccess());
        assertEquals(0, failed.getData().size());
    }
}
