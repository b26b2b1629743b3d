/*
 * Shows one page of one category's videos as a plain text list. onCreate reads the category and
 * page from the launching intent, titles the screen with the category name and starts a background
 * task that builds the URL, fetches the body and parses it. The task keeps any exception instead
 * of throwing it. Back on the main thread, onPostExecute either shows that exception as a long
 * toast or fills the list, each row showing Video.toString, which is the title.
 */
package vn.melrino.androidapp;

import android.app.ListActivity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import java.util.List;

import vn.melrino.androidapp.model.Video;
import vn.melrino.androidapp.utils.NetUtils;
import vn.melrino.androidapp.utils.Utils;

public class MainActivity extends ListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing extras default to category 1 and page 1, so an empty intent asks for the first
        // page of Music.
        int categoryId = getIntent().getIntExtra("categoryId", 1);
        int pageNumber = getIntent().getIntExtra("pageNumber", 1);
        setTitle(Utils.getCategoryNameFromId(categoryId));
        new LoadVideosTask().execute(categoryId, pageNumber);
    }

    private class LoadVideosTask extends AsyncTask<Integer, Void, List<Video>> {
        private Exception error;

        @Override
        protected List<Video> doInBackground(Integer... args) {
            try {
                return NetUtils.responseToListModel(
                                NetUtils.doGet(NetUtils.createRequestURL(args[0], args[1])));
            } catch (Exception e) {
                // Stored so that onPostExecute, which receives only the null result, can still
                // report why the fetch or parse failed.
                error = e;
                return null;
            }
        }

        @Override
        protected void onPostExecute(List<Video> videos) {
            // The error field decides the branch, so a failure never reaches ArrayAdapter with a
            // null list.
            if (error != null) {
                Toast.makeText(MainActivity.this, error.toString(), Toast.LENGTH_LONG).show();
            } else {
                setListAdapter(new ArrayAdapter<Video>(MainActivity.this,
                                android.R.layout.simple_list_item_1, videos));
            }
        }
    }
}
