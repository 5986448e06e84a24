/*
 * Loads the list of sequences from a REST endpoint and shows it in a pull-to-refresh list. Tapping
 * a row opens SequenceListActivity with that row's id. onCreateView wires the views and listeners
 * and starts a load, which either runs the AsyncTask or shows a no-network dialog. The task posts
 * the logged-in user's id, parses the answer with Gson into the adapter or shows an empty view,
 * and then registers a local broadcast receiver. That receiver shows a dialog whose OK button
 * clears a preferences file and re-registers the user type. The parsed array and its length are
 * shared with the click listener.
 */
package com.nortato.resourcecoach.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nortato.resourcecoach.R;
import com.nortato.resourcecoach.common.Constants;
import com.nortato.resourcecoach.common.SessionManager;
import com.nortato.resourcecoach.common.TypeFace;
import com.nortato.resourcecoach.common.Utilities;
import com.nortato.resourcecoach.dialog.Standard_Dialog;
import com.nortato.resourcecoach.imageload.ImageLoaderProduct;
import com.nortato.resourcecoach.model.PrinceSelfResponse;
import com.nortato.resourcecoach.model.sequence;
import com.nortato.resourcecoach.service.HttpUtil;
import com.nortato.resourcecoach.util.UserTypeRequst;
import com.chanven.lib.cptr.loadmore.SwipeRefreshHelper;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class SequenceFragment extends Fragment {
    private static TypeFace mFontClass;
    /**
     * Static so the static showMyDialog can reach it; it is reset on every onCreateView, so
     * dialogs go to the manager of the most recently created view.
     */
    private static FragmentManager mFragmentManager;
    private ListView mListView;
    private SwipeRefreshLayout mSryt;
    private SwipeRefreshHelper mSwipeRefreshHelper;
    private Handler mHandler = new Handler();
    Gson gson;
    ArrayList<sequence> list;
    ArrayAdapter<sequence> list_adapter;
    public ImageLoaderProduct imageLoader_listItem;
    String Sub_category_id;
    TextView textview;
    ImageView imageView;
    /**
     * Last parsed array of sequences; the click listener indexes it by list position, so it must
     * match the rows the adapter shows.
     */
    sequence[] sequence;
    String article_id;
    List<String> urlList;
    /**
     * Number of entries in the last parsed array, or 0 when the answer had none; taps at or beyond
     * it are ignored.
     */
    int listLength;
    SharedPreferences.Editor sp_editer;
    /**
     * Name of the private preferences file that is cleared when the user confirms the broadcast
     * dialog.
     */
    String UserTypeChangedPref = "UserTypeChangedPref";
    /**
     * Registered only after a load finishes and unregistered in onStop and onDestroyView, so
     * broadcasts arrive only while a loaded list is on screen.
     */
    private BroadcastReceiver mUsertypeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Get extra data included in the Intent
            String message = intent.getStringExtra("message");
            intent.getStringExtra("tittle");
            Log.d("receiver", "Got message: " + message);

            showDialog(message);

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @SuppressLint("NewApi")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_sequence_articles, container, false);
        mFragmentManager = getFragmentManager();
        mSryt = rootView.findViewById(R.id.sryt_swipe_listview);
        mListView = rootView.findViewById(R.id.lv_swipe_listview);
        mSryt.setColorSchemeColors(Color.BLUE);
        mSwipeRefreshHelper = new SwipeRefreshHelper(mSryt);
        gson = new Gson();
        list = new ArrayList<>();
        imageLoader_listItem = new ImageLoaderProduct(getContext());
        Sub_category_id = getActivity().getIntent().getStringExtra("subcat_id");
        textview = rootView.findViewById(R.id.textview);
        imageView = rootView.findViewById(R.id.imageView);
        // The editor is kept so showDialog can clear this file later.
        sp_editer = getActivity().getSharedPreferences(UserTypeChangedPref, getActivity().MODE_PRIVATE).edit();
        // Colours the status bar on API 21 and up; any exception is swallowed so a styling failure
        // does not stop the view from being created.
        try {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                Window window = getActivity().getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
            }
        } catch (Exception e) {
        }


        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                mListView.getItemAtPosition(position);
                // Only positions inside the last parsed array are opened; with three sequences,
                // positions 0 to 2 start the activity with sequence[0] to sequence[2].
                if (position < listLength) {
                    final Intent intent = new Intent();
                    intent.setClass(getContext(), SequenceListActivity.class);
                    intent.putExtra("sequence_id", sequence[position].getId());
                    startActivity(intent);
                }
            }
        });
        mSwipeRefreshHelper.setOnSwipeRefreshListener(new SwipeRefreshHelper.OnSwipeRefreshListener() {
            @Override
            public void onfresh() {
                // Waits 1000 ms and then starts a new load. refreshComplete runs right after the
                // task is started, so the swipe spinner stops before the answer arrives, and the
                // task's full-screen progress dialog covers the wait.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getAllSequenceArticleList();
                        mSwipeRefreshHelper.refreshComplete();
                        mSwipeRefreshHelper.setLoadMoreEnable(true);
                    }
                }, 1000);
            }

        });

        // Every creation of the view loads the list again.
        getAllSequenceArticleList();
        return rootView;
    }

    /**
     * Checks connectivity first; without a network no request is made and only an informational
     * dialog appears.
     */
    private void getAllSequenceArticleList() {
        if (Utilities.isNetworkAvailable(getActivity())) {
            new getAllSequenceArticleListAsyncTask().execute();
        } else {
            try {
                // Both buttons only dismiss the dialog. An exception while building or showing it,
                // such as a resource lookup on a detached fragment, is ignored.
                showMyDialog(
                        getString(R.string.app_name),
                        getResources().getString(R.string.no_network),
                        "",
                        getResources().getString(R.string.ok),
                        new Standard_Dialog.MyDialogListener() {
                            @Override
                            public void onDialogPositiveClick(DialogFragment dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onDialogNegativeClick(DialogFragment dialog) {
                                dialog.dismiss();
                            }
                        });

            } catch (Exception e) {

            }
        }

    }

    /**
     * Not cancelable, so only its buttons close it; it is shown under the tag "dialog" through the
     * static fragment manager, which must have been set by onCreateView first.
     */
    public static void showMyDialog(String MSG_TITLE, String MSG, String NEGATIVE_BTN_TEXT, String POSITIVE_BTN_TEXT, Standard_Dialog.MyDialogListener listener) {

        Standard_Dialog newDialog = Standard_Dialog.newInstance(MSG_TITLE, MSG, NEGATIVE_BTN_TEXT, POSITIVE_BTN_TEXT, listener);
        newDialog.setCancelable(false);
        newDialog.show(mFragmentManager, "dialog");
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * onPreExecute clears the old rows and shows a progress dialog. doInBackground posts the
     * request and keeps the raw answer in a field, because its return value is null. onPostExecute
     * parses that field on the main thread.
     */
    private class getAllSequenceArticleListAsyncTask extends AsyncTask<String, Void, String> {
        ProgressDialog dialog;
        String getAllArticleList;

        String UserId;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The adapter is backed by the same list, so clearing it also empties the rows on
            // screen before the reload; on the first load there is no adapter yet.
            if (list_adapter != null) {
                list_adapter.clear();
                list.clear();

            }
            // Full-screen progress dialog with its own layout; it cannot be cancelled by the user
            // and is closed in onPostExecute.
            dialog = new ProgressDialog(getActivity(), R.style.full_screen_dialog) {

                protected void onCreate(Bundle savedInstanceState) {
                    super.onCreate(savedInstanceState);
                    setContentView(R.layout.progress_dialog_fullscreen);
                    getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                }
            };

            dialog.setCancelable(false);
            //show the wait dialog
            dialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            List<NameValuePair> apiParams = new ArrayList<NameValuePair>(1);

            SessionManager sm = new SessionManager(getContext());
            // A logged-in user's id is read from the stored login JSON at
            // response.data.userdata.id. For example,
            // {"response":{"data":{"userdata":{"id":"42"}}}} gives "42". If any step fails, UserId
            // stays null; a logged-out user sends an empty string.
            if (sm.getLoginstate()) {
                try {

                    SharedPreferences pref = getActivity().getSharedPreferences(getString(R.string.preference_file_key), Context.MODE_PRIVATE);
                    String mUserResponse = pref.getString("UserResponse", null);

                    JSONObject mRrObject = null;
                    mRrObject = new JSONObject(mUserResponse);
                    mRrObject = mRrObject.getJSONObject("response");
                    mRrObject = mRrObject.getJSONObject("data");
                    JSONObject mObject = mRrObject.getJSONObject("userdata");
                    UserId = mObject.getString("id");

                } catch (Exception ex) {
                }


            } else {
                UserId = "";
            }
            apiParams.add(new BasicNameValuePair("api_key_data", Constants.API_KEY_DATA));
            apiParams.add(new BasicNameValuePair("user_id", UserId));

            // Posts the API key and user id; the answer string is stored for onPostExecute rather
            // than returned.
            HttpUtil restAPIUtil = new HttpUtil(Constants.REST_URL_GET_ALL_SEQUENCE_LIST, "POST", apiParams);
            getAllArticleList = restAPIUtil.makeRESTCall();
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            // The progress dialog is closed before parsing, so it goes away even when the answer
            // cannot be read.
            if (dialog != null) {
                dialog.cancel();
            }

            // Each reload registers the receiver again, so the earlier registration goes first and
            // a broadcast reaches it once.
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mUsertypeReceiver);
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mUsertypeReceiver,
                    new IntentFilter(Constants.LOCAL_NOTIFY_BROADCAST));
            try {
                Gson gson = new Gson();

                PrinceSelfResponse response = gson.fromJson(getAllArticleList, PrinceSelfResponse.class);
                String status = response.getResponse().getStatus();
                // Status "1" shows the list. Status "2" shows the empty view with the no-sequences
                // text. Any other status shows the empty view with whatever text the layout
                // already holds.
                if (status.equals("1")) {
                    textview.setVisibility(View.GONE);
                    imageView.setVisibility(View.GONE);
                    mSryt.setVisibility(View.VISIBLE);
                    sequence = response.getResponse().getData().getSequence();
                    // An answer with status "1" but no sequence array still gets an adapter, with
                    // zero rows, and listLength 0 makes every tap a no-op.
                    listLength = sequence != null ? sequence.length : 0;
                    if (sequence != null) {
                        for (int n = 0; n < sequence.length; n++) {
                            list.add(sequence[n]);
                        }
                    }
                    // A new adapter is built on each load over the same backing list.
                    list_adapter = (new MyAdapterList(getActivity(), list));
                    mListView.setAdapter(list_adapter);
                    list_adapter.notifyDataSetChanged();

                } else if (status.equals("2")) {
                    showEmptyView();
                    textview.setText(getResources().getString(R.string.no_sequence_available));
                } else {
                    showEmptyView();
                }
            } catch (Exception ex) {
                // No answer or an unreadable one shows the same empty state as an unknown status.
                showEmptyView();
            }
        }
    }

    /**
     * Swaps the list out for the text and image placeholder; the status "1" branch swaps them
     * back.
     */
    private void showEmptyView() {
        mSryt.setVisibility(View.GONE);
        textview.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.VISIBLE);
    }

    public class MyAdapterList extends ArrayAdapter<sequence> {

        private final Activity context;
        private final List<sequence> list;

        public MyAdapterList(Activity context, List<sequence> list) {
            super(context, R.layout.item_list_articles, list);
            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        /**
         * Each position gets its own view type, so a recycled view is only handed back to the same
         * position.
         */
        @Override
        public int getViewTypeCount() {
            // A list needs at least one view type, also for an empty answer.
            return Math.max(getCount(), 1);
        }

        @Override
        public int getItemViewType(int position) {
            // The position itself is the type, which stays within 0 to getCount() - 1 as
            // getViewTypeCount requires.
            return position;
        }


        @Override
        public sequence getItem(int position) {
            return super.getItem(position);
        }

        /**
         * Inflates item_sequence once per recycled slot and keeps its text views in a ViewHolder
         * stored as the view's tag; later calls reuse the holder instead of looking the views up
         * again.
         */
        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            ViewHolder viewHolder = null;
            if (view == null) {
                LayoutInflater inflater = context.getLayoutInflater();
                view = inflater.inflate(R.layout.item_sequence, null);

                viewHolder = new ViewHolder();
                viewHolder.lblListItem = view
                        .findViewById(R.id.lblListItem);
                viewHolder.tv_item_posted_on = view
                        .findViewById(R.id.tv_item_posted_on);

                viewHolder.lblListItem.setTypeface(mFontClass.RegularMontserratTypeFace(getContext()));
                viewHolder.tv_item_posted_on.setTypeface(mFontClass.lightMontserratTypeFace(getContext()));

                view.setTag(viewHolder);
                view.setTag(R.id.lblListItem, viewHolder.lblListItem);
                view.setTag(R.id.tv_item_posted_on, viewHolder.tv_item_posted_on);
            } else {
                // A recycled view already carries its holder from the first inflation.
                viewHolder = (ViewHolder) view.getTag();
            }
            try {
                String title = list.get(position).getTitle();
                String posted_date = list.get(position).getRelative_date();

                // A field holding the literal text "null" leaves that view's text unchanged. A
                // missing field throws on equals and is skipped by the catch, so the other field
                // may also stay unset.
                if (!title.equals("null")) {
                    viewHolder.lblListItem.setText(title);
                }
                if (!posted_date.equals("null")) {
                    // A relative date of "3 days ago" shows as the posted_on string, then ": ",
                    // then "3 days ago".
                    viewHolder.tv_item_posted_on.setText(getResources().getString(R.string.posted_on) + ": " + posted_date);
                }

            } catch (Exception e) {

            }

            return view;
        }

        private class ViewHolder {
            protected TextView lblListItem, tv_item_posted_on;
        }
    }

    /**
     * Shows a broadcast message with only an OK button, since the negative text is empty. The
     * negative callback does nothing.
     */
    public void showDialog(String msg) {
        try {
            showMyDialog(
                    getString(R.string.app_name),
                    msg,
                    "",
                    getResources().getString(R.string.ok),
                    new Standard_Dialog.MyDialogListener() {
                        @Override
                        public void onDialogPositiveClick(DialogFragment dialog) {
                            // OK clears the whole UserTypeChangedPref file with a synchronous
                            // commit before UserTypeRequst re-registers the user, so the request
                            // starts with that file already empty.
                            dialog.dismiss();
                            sp_editer.clear();
                            sp_editer.commit();
                            UserTypeRequst userTypeRequst = new UserTypeRequst(getActivity());
                            userTypeRequst.registerUser();
                        }

                        @Override
                        public void onDialogNegativeClick(DialogFragment dialog) {

                        }
                    });
        } catch (Exception e) {

        }
    }

    /**
     * After the fragment stops, broadcasts are not received until the next load finishes and
     * registers the receiver again.
     */
    @Override
    public void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mUsertypeReceiver);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering again here is harmless, because LocalBroadcastManager ignores a receiver
        // that is not registered.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mUsertypeReceiver);

    }
}
