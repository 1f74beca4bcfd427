package com.zennenor.empoweredtls.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.google.gson.Gson;
import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.dialog.UpdateDialog;
import com.zennenor.empoweredtls.model.ModelVersionHistory;
import com.zennenor.empoweredtls.model.ResponseGetSSOUser;
import com.zennenor.empoweredtls.StandIn;
import com.zennenor.empoweredtls.offline.databasefunctions.CRUDOperationsUser;
import com.zennenor.empoweredtls.offline.models.UserInfo;
import com.zennenor.empoweredtls.utils.DataSecurity;
import com.zennenor.empoweredtls.utils.SessionStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StandInServer;

/** Login by org code, user id and password against the stand-in, an empty field, offline with the stored user, SSO hand-off, update prompt. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandIn.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void loginPostsTheUserAndMovesOn() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.mOrgID.setText("demo");
        activity.mUserID.setText("u1");
        activity.mPassword.setText("secret");
        activity.mBtnLogin.performClick();
        Intent next = StandIn.nextStarted(activity);
        StandInServer.Request token = server.requests().stream()
                .filter(r -> r.path.toLowerCase().endsWith("connect/token")).findFirst().get();
        assertEquals(DataSecurity.EncryptServerBody("u1").trim(), token.form.get("username"));
        assertNotNull(next);
        assertEquals("com.zennenor.empoweredtls.view.UjjivanDashboardActivity", next.getComponent().getClassName());
    }

    @Test
    public void loginLoadsTheOrganisationsSettings() throws Exception {
        SessionStore.modelApplicationConfiguraionList = null;
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.mOrgID.setText("demo");
        activity.mUserID.setText("u1");
        activity.mPassword.setText("secret");
        activity.mBtnLogin.performClick();
        StandIn.idleUntil(() -> SessionStore.modelApplicationConfiguraionList != null);
        assertEquals("BANNER", SessionStore.modelApplicationConfiguraionList.get(2).getCode());
    }

    @Test
    public void emptyOrgCodeShowsTheMessage() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("v1.0.0", activity.mVersionName.getText().toString());
        activity.mUserID.setText("u1");
        activity.mPassword.setText("secret");
        activity.mBtnLogin.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.enter_orgCode), ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests().isEmpty());
    }

    @Test
    public void offlineLoginWithTheStoredUserOpensDownloadedCourses() {
        UserInfo stored = new UserInfo();
        stored.setUserID("u1");
        stored.setOrgID("demo");
        stored.setUserPassword("secret");
        new CRUDOperationsUser(RuntimeEnvironment.getApplication()).insertUser(stored);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.mOrgID.setText("demo");
        activity.mUserID.setText("u1");
        activity.mPassword.setText("secret");
        activity.mBtnLogin.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.zennenor.empoweredtls.view.ActivityOffline", next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isOfflineLogin", false));
        assertTrue(server.requests().isEmpty());
    }

    @Test
    public void ssoUserFromTheSignUpIsLoggedInForTheirOrg() throws Exception {
        Intent intent = new Intent().putExtra("ssoUserInfo", new Gson().fromJson("{\"username\":\"sso1\"}", ResponseGetSSOUser.class))
                .putExtra("ssoOrg", "demo");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        Intent next = StandIn.nextStarted(activity);
        assertTrue(server.requests().stream().anyMatch(r -> r.path.toLowerCase().endsWith("isonpremise/demo")));
        StandInServer.Request token = server.requests().stream()
                .filter(r -> r.path.toLowerCase().endsWith("connect/token")).findFirst().get();
        assertEquals(DataSecurity.EncryptServerBody("sso1").trim(), token.form.get("username"));
        assertEquals("1", token.form.get("saml"));
        assertEquals("com.zennenor.empoweredtls.view.UjjivanDashboardActivity", next.getComponent().getClassName());
    }

    @Test
    public void newerVersionFromTheWelcomeScreenShowsTheUpdatePrompt() {
        ModelVersionHistory version = new Gson().fromJson("{\"versionCode\":\"9999\",\"releaseNote\":\"Fixes\"}", ModelVersionHistory.class);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class,
                new Intent().putExtra("ModelVersionHistory", version)).setup().get();
        assertTrue(ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void rememberedLoginIsStoredAfterAnUpgradeFromAnOlderDatabase() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        android.database.sqlite.SQLiteDatabase old = android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("EmpoweredTLS"), null);
        old.execSQL("CREATE TABLE EmployeeLogin (uid INTEGER PRIMARY KEY AUTOINCREMENT , user_id TEXT, password TEXT, org_code TEXT, imei_no TEXT, grant_type TEXT, isLoggedin_web TEXT)");
        old.execSQL("CREATE TABLE StarEvaluation (starList TEXT, star_user_id TEXT)");
        old.execSQL("INSERT INTO StarEvaluation VALUES ('[]', 'u1')");
        old.setVersion(2);
        old.close();

        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.mOrgID.setText("demo");
        activity.mUserID.setText("u1");
        activity.mPassword.setText("secret");
        activity.mRememberMe.setChecked(true);
        activity.mBtnLogin.performClick();
        StandIn.nextStarted(activity);
        com.zennenor.empoweredtls.database.DatabaseHandler db = new com.zennenor.empoweredtls.database.DatabaseHandler(app);
        assertEquals(1, db.getEmpCount());
        assertEquals("[]", db.getEvalData("u1"));
    }
}
