/*
 * Runs the main screen, which lists videos found by a text, voice or menu search and also shows
 * the watched and liked lists. Every search path sets the shared query field and calls search.
 * That starts a VideoSearchTask, which fetches results in the background through DailymotionApi
 * into the shared videos field; onPostExecute then hands them to showResults, which builds a
 * VideoListAdapter. The listener classes hold this activity and read and write its fields
 * directly. A VideoDatabase helper is created in onCreate and closed on back or destroy, and
 * launch extras that describe a video are forwarded to a player activity.
 */
package com.rentenix.aashu.myvideojar;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class FullscreenActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Shown when a search yields nothing, whether the cause is a network problem or an empty
     * result.
     */
    final String connectionErrorMessage="Connection seems to be slow or No Result Found. Please try again.";
    final private Handler handler = new Handler();
    /**
     * Request code for the recognizer activity; onActivityResult ignores results that arrive with
     * any other code.
     */
    private final int speechRequestCode=100;
    VideoDatabase database;
    TextView keywordView=null;
    EditText searchBox=null;
    ImageView searchImage=null,drawerButton=null,speakButton=null,watchedButton=null,likedButton=null;
    ListView videoList;
    /**
     * Shared result list: it is cleared before each search, filled by the background task and
     * replaced by WatchedClickListener, and showResults reads it.
     */
    List<VideoItem> videos=null;
    /**
     * Current search text. Every search path sets it before calling search(), and the task reads
     * it in the background.
     */
    String query=null;
    /**
     * Fetches results while a modal progress dialog is shown, then displays them or a toast on the
     * main thread.
     */
    class VideoSearchTask extends AsyncTask<String, Void, Boolean> {
        final FullscreenActivity activity = FullscreenActivity.this;
        private ProgressDialog progressDialog = new ProgressDialog(FullscreenActivity.this);
        boolean initialized = false;
            /**
             * Ignores its argument and reads the query field instead. It returns true whenever the
             * device is connected, even with no results, and false when offline or on any
             * exception.
             */
            protected Boolean doInBackground(String... urls) {
            try {
                NetworkChecker checker = new NetworkChecker(getApplicationContext());
                if (checker.isConnected()) {
                    // SessionInitializer is constructed only for its side effects; the instance is
                    // not kept.
                    new SessionInitializer(FullscreenActivity.this);
                    videos = null;
                    if(videos!=null && !videos.isEmpty()) {
                        Collections.shuffle(videos);
                    }
                    DailymotionApi dailymotionApi = new DailymotionApi();
                    List<VideoItem> result = dailymotionApi.searchVideos(query);
                    // A null or empty result leaves videos null, which onPostExecute reports as a
                    // failed search.
                    if (result != null && !result.isEmpty()) {
                        if (videos == null) {
                            videos = new ArrayList<>();
                        }
                        videos.addAll(result);
                    }
                    return true;
                } else {
                    //noinspection deprecation
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
                return false;
            } catch (Exception e) {
                return false;
            }
        }
        @Override
        protected void onPostExecute(final Boolean success) {
            // Results are applied only while the progress dialog is still showing. Offline runs
            // dismiss the dialog in doInBackground, so they fall through to the connectivity toast
            // when success is false.
            if(progressDialog.isShowing()){
                progressDialog.dismiss();
                videoList.invalidate();
                if(videos!=null && !videos.isEmpty()){
                    keywordView.setText(query);
                    showResults();
                }else{
                    Toast.makeText(FullscreenActivity.this,connectionErrorMessage,Toast.LENGTH_LONG).show();
                }
            }else
            if(!success) {
                Toast.makeText(FullscreenActivity.this,"Check Internet Connectivity.",Toast.LENGTH_LONG).show();
            }
        }

        @Override
        protected void onPreExecute() {
            //noinspection SpellCheckingInspection
            progressDialog.setMessage("Loading Videos. Slow Connection may take time.");
            // Back presses and outside touches cannot dismiss the dialog; only its Cancel button,
            // handled by SearchCancelListener, offers a way out.
            progressDialog.setCancelable(false);
            videoList.invalidate();
            // Cleared so that onPostExecute sees only this search's results.
            videos = null;
            //noinspection SpellCheckingInspection
            progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new SearchCancelListener(this));
            progressDialog.show();
        }
    }
    final void search(){
        // A new task is created per call, because an AsyncTask instance can be executed only once;
        // the empty argument is unused.
        FullscreenActivity.VideoSearchTask videoSearchTask=new VideoSearchTask();
        videoSearchTask.execute("");
    }

    final void startSpeechRecognition(){
        final Intent speechIntent=new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // Recognition uses the device's current language.
        speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag());
        speechIntent.putExtra(RecognizerIntent.EXTRA_PROMPT,getString(R.string.speech_prompt));
        // One second of silence is treated as the end of speech.
        speechIntent.putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_COMPLETE_SILENCE_LENGTH_MILLIS, 1000);
        try{
            // The result comes back through onActivityResult under speechRequestCode. Devices
            // without a recognizer throw ActivityNotFoundException, which is reported as a short
            // toast.
            FullscreenActivity.this.startActivityForResult(speechIntent,speechRequestCode);
        }catch (ActivityNotFoundException e){
            Toast.makeText(getApplicationContext(),getString(R.string.speech_not_supported),Toast.LENGTH_SHORT).show();
        }
    }

    final void showResults(){
        if(videos!=null && videos.size()>0){
            // A new adapter is built for every result set rather than updating the old one.
            BaseAdapter adapter=new VideoListAdapter(FullscreenActivity.this,videos);
            adapter.notifyDataSetChanged();
            videoList.setAdapter(adapter);
        }else{
            Toast.makeText(FullscreenActivity.this,connectionErrorMessage,Toast.LENGTH_LONG).show();
        }
    }
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        Intent intent;
        // The four fixed menu ids open an external page or a share chooser; any other item is
        // treated as a search topic.
        if (id == R.id.likeus) {
            intent=new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.myvideojar"));
            startActivity(intent);
            return true;
        } else if (id == R.id.invite) {
            try
            {
                intent=new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "My Videos Jar");
                String sAux = "\nLet me recommend an application: My Videos Jar- You Must Try:\n\n";
                sAux += "https://play.google.com/store/apps/details?id=com.example.myvideojar \n\n";
                intent.putExtra(Intent.EXTRA_TEXT, sAux);
                startActivity(Intent.createChooser(intent, "choose one"));
                return true;
            }
            catch(Exception e)
            {
                throw e;
            }
        } else if (id == R.id.otherapp) {
            intent=new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Sample%20Studio&hl=en"));
            startActivity(intent);
            return true;
        } else if(id == R.id.privacypolicy){
            intent=new Intent(Intent.ACTION_VIEW,Uri.parse("http://sample-studio.example/MyVideojar/MyVideojarPrivacyPolicy.html"));
            startActivity(intent);
            return true;
        }
        // For topic items the menu title becomes the query; for example, an item titled "Comedy"
        // searches for "latest Comedy videos" after DailymotionApi rewrites it.
        String title=item.getTitle().toString();
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        query=title;
        // Once results arrive, keywordView rather than the box shows the searched text.
        searchBox.setText("");
        search();
        return true;
    }
    @Override
    protected void onActivityResult(int requestCode,int resultCode,Intent intent){
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a successful, non-null result of the speech request is used.
        if(requestCode==speechRequestCode && resultCode==RESULT_OK && intent!=null){
            ArrayList<String> results=intent.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            // The first recognized phrase becomes the query.
            query=results.get(0);
            searchBox.setText("");
            search();
        }
    }
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Back first closes an open drawer. Only when the drawer is already closed does it close
        // the database and leave the activity.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            if(database!=null) {
                database.close();
            }
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for this window.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_fullscreen);

        keywordView=(TextView)findViewById(R.id.keyword);
        searchBox=(EditText)findViewById(R.id.search);
        searchImage=(ImageView)findViewById(R.id.searchimg);
        drawerButton=(ImageView)findViewById(R.id.opendrawer);
        speakButton=(ImageView)findViewById(R.id.speakimg);
        watchedButton=(ImageView)findViewById(R.id.watched);
        likedButton=(ImageView)findViewById(R.id.likedvideos);
        videoList=(ListView)findViewById(R.id.videos_found);

        // The initial query is the search box text when it is non-empty, otherwise the keyword
        // label's text from the layout.
        if(searchBox.getText()!=null & !searchBox.getText().toString().equalsIgnoreCase("")){
            query=searchBox.getText().toString();
        }else{
            query=keywordView.getText().toString();
        }
        // The first search starts before the drawer, listeners and database are set up; its
        // results arrive on the main thread only after onCreate returns.
        search();

        final DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, null, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        final NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        searchBox.setOnEditorActionListener(new SearchEditorActionListener(FullscreenActivity.this));
        searchImage.setOnClickListener(new SearchClickListener(FullscreenActivity.this));
        // Closed in onBackPressed and onDestroy. WatchedClickListener may replace this instance.
        database =new VideoDatabase(this);
        drawerButton.setOnClickListener(new DrawerOpenClickListener(FullscreenActivity.this,drawer));
        speakButton.setOnClickListener(new SpeechClickListener(FullscreenActivity.this));
        watchedButton.setOnClickListener(new WatchedClickListener(FullscreenActivity.this));
        likedButton.setOnClickListener(new FavoritesButtonListener(FullscreenActivity.this));
        // Subscribes to the "all" messaging topic on every launch, so messages sent to that topic
        // reach this device.
        FirebaseMessaging.getInstance().subscribeToTopic("all");

        // A launch carrying a "title" extra is treated as a request to play a video. The id,
        // thumbnailurl, type, viewcount and url extras must then also be present, since each one
        // is dereferenced.
        if(getIntent()!=null && getIntent().getStringExtra("title")!=null){
            String title=getIntent().getStringExtra("title").toString();
            String videoid=getIntent().getStringExtra("id").toString();
            String thumbnailurl=getIntent().getStringExtra("thumbnailurl").toString();
            String type=getIntent().getStringExtra("type").toString();
            String viewcount=getIntent().getStringExtra("viewcount").toString();
            String videourl=getIntent().getStringExtra("url").toString();
            Intent intent;
            // Only the exact type "youtube" goes to PlayerActivity, and any other type goes to
            // DaillyMotion. The incoming "id" extra is passed on as VIDEO_ID.
            if(type.equals("youtube")){
                intent = new Intent(FullscreenActivity.this, PlayerActivity.class);
            }
            else {
                intent = new Intent(FullscreenActivity.this, DaillyMotion.class);
            }
            intent.putExtra("title",title);
            intent.putExtra("VIDEO_ID", videoid);
            intent.putExtra("thumbnailurl",thumbnailurl);
            intent.putExtra("type",type);
            intent.putExtra("viewcount",viewcount);
            intent.putExtra("url",videourl);
            startActivity(intent);
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }
    @Override
    protected void onDestroy() {
        if(database!=null) {
            database.close();
        }
        super.onDestroy();
    }
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }
}
