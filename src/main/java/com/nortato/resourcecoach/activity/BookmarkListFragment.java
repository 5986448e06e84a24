/*
 * Shows the signed-in user's bookmark folders in a grid, fetched from the server, and lets the
 * user open a folder or delete it after confirming. onCreateView calls getBookmark, which checks
 * the network and either loads the folders or shows a notice through the static showMyDialog. The
 * close icon on a row leads to showConfirmDialog, then deleteBookmarkFolder, which loads the list
 * again on success. Both requests share the dialog field for their full-screen progress overlay
 * and the UserId field. The list field is also the adapter's backing data.
 */
package com.nortato.resourcecoach.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nortato.resourcecoach.R;
import com.nortato.resourcecoach.common.SessionManager;
import com.nortato.resourcecoach.common.Utilities;
import com.nortato.resourcecoach.dialog.Standard_Dialog;
import com.nortato.resourcecoach.model.PrinceSelfResponse;
import com.nortato.resourcecoach.model.bookmark_data;
import com.nortato.resourcecoach.service.RetrofitAPIService;
import com.nortato.resourcecoach.service.RetrofitClient;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Needs a host activity with an options menu that contains action_search, and a network check
 * before loading.
 */
public class BookmarkListFragment  extends Fragment {

    /**
     * Shows one cell per folder. showEmptyView hides it when there is nothing to list.
     */
    GridView folderGridView;
    BookmarkFolderAdapter myAdapter;
    /**
     * Static so that the static showMyDialog can reach it; it holds the manager of whichever
     * activity most recently created this fragment's view, until that view is destroyed.
     */
    private static FragmentManager mFragmentManager;
    /**
     * Made once per view in onCreateView. Each successful load refills it, and the same instance
     * is handed to each new adapter.
     */
    ArrayList<bookmark_data> bookmarkDataArrayList;
    ImageView noData;
    TextView noBookmark;
    /**
     * Reset before each request. When the user is logged in but the stored response can't be read,
     * it keeps its earlier value, which is null on the first request.
     */
    String UserId;
    /**
     * Holds whichever progress overlay was shown last. A delete followed by a reload replaces it,
     * so each callback closes the overlay current at that time.
     */
    ProgressDialog dialog;

    /**
     * Registering for the options menu is what makes onPrepareOptionsMenu run for this fragment.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    /**
     * Hides the host's search action while this list is shown. The menu must contain
     * action_search, or findItem returns null.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem searchItem = menu.findItem(R.id.action_search);
        searchItem.setVisible(false);
    }

    /**
     * The folder request starts here, so it runs again each time the view is recreated, for
     * example after returning from the back stack.
     */
    @SuppressLint("NewApi")
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(
                R.layout.fragment_bookmark_folder_list, container, false);

        folderGridView = rootView.findViewById(R.id.grid_view_bookmarks_folder);
        noBookmark = rootView.findViewById(R.id.textview);
        noData = rootView.findViewById(R.id.imageView);
        bookmarkDataArrayList = new ArrayList<>();
        // Must be set before getBookmark, because the no-network path shows its notice through
        // this manager.
        mFragmentManager = getActivity().getSupportFragmentManager();

        getBookmark();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The static field keeps no manager of a destroyed activity; the next view sets it again.
        if (mFragmentManager == getFragmentManager()) {
            mFragmentManager = null;
        }
    }



    /**
     * Without a network, no request is made and the grid stays empty. Only a one-button notice is
     * shown.
     */
    private void getBookmark() {
        boolean isNetwork = Utilities.isNetworkAvailable(getContext());
        if(isNetwork) {

            getAllBookmarkFolder();

        } else {
            try {
                // The empty negative label asks for a single OK button. Both listener methods only
                // dismiss, and any exception while showing the dialog is ignored.
                showMyDialog(getString(R.string.app_name), getResources().getString(R.string.no_network), "",
                        getResources().getString(R.string.ok), new Standard_Dialog.MyDialogListener() {
                            @Override
                            public void onDialogPositiveClick(DialogFragment dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onDialogNegativeClick(DialogFragment dialog) {
                                dialog.dismiss();
                            }
                        });
            }catch (Exception e){}
        }
    }


    /**
     * Static, so it works only while mFragmentManager is set, which is between onCreateView and
     * onDestroyView. The dialog can't be cancelled by touch or back, only through its buttons.
     */
    public static void showMyDialog(String title, String message, String negative, String posiitve, Standard_Dialog.MyDialogListener myDialogListener) {
        Standard_Dialog newDialog = Standard_Dialog.newInstance(title, message, negative, posiitve, myDialogListener);
        newDialog.setCancelable(false);
        newDialog.show(mFragmentManager, "dialog");
    }


    /**
     * Blocks the screen with a full-screen overlay and reads the user id, then sends the request.
     * The callback closes the overlay and fills the grid.
     */
    private void getAllBookmarkFolder() {

        // This anonymous subclass swaps the stock spinner for the progress_dialog_fullscreen
        // layout and stretches its window to the whole screen.
        dialog = new ProgressDialog(getActivity(), R.style.full_screen_dialog) {
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.progress_dialog_fullscreen);
                getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        };
        // The overlay can't be cancelled, so only the response or failure callback removes it.
        dialog.setCancelable(false);
        dialog.show();

        SessionManager sessionManager = new SessionManager(getContext());
        // When logged out, the request goes with an empty user id instead of being skipped.
        boolean login = sessionManager.getLoginstate();
        if(login)
        {
            try {

                String mUserResponse = getActivity().getSharedPreferences(getString(R.string.preference_file_key),
                        Context.MODE_PRIVATE).getString("UserResponse", null);
                // Reads the id from the saved login response at response.data.userdata.id. A
                // missing key or a null preference throws, and the catch below drops the error.
                UserId = (new JSONObject(mUserResponse).getJSONObject("response")).getJSONObject("data").getJSONObject("userdata").getString("id");

            }catch (Exception e){}
        }else {
            UserId = "";
        }


        RetrofitAPIService apiService = RetrofitClient.getClient().create(RetrofitAPIService.class);
        // The first argument is a fixed string sent unchanged with every call. The second is the
        // id resolved above.
        Call<bookmark_data> call = apiService.getAllBookmarkFolder("tz6n5M+lnJVw007muIr7UXATrR4quD9V4Z+upTXcDXWzD7LE1eZaHdcyBe/Z3TjChzPdgS5dKvVIQm6gq6HVuw==",UserId);

        // Retrofit on Android runs these callbacks on the main thread, so they can touch views
        // directly.
        call.enqueue(new Callback<bookmark_data>() {

            @Override
            public void onResponse(Call<bookmark_data> call, Response<bookmark_data> response) {

                try {
                    // Cancelling can throw if the activity's window is already gone, so that is
                    // caught and only logged.
                    if (dialog != null && dialog.isShowing()) {
                        dialog.cancel();
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }

                // An error status or an empty body, like a failed call, only removes the overlay;
                // so does an answer that comes after the user left this screen.
                if (response.body() == null || getContext() == null) {
                    return;
                }
                String status = response.body().getResponse().getStatus();

                // Only the status "1" counts as success. Any other value shows the empty-state
                // views.
                if (status.equals("1")) {

                    bookmark_data[] bookmarkDatas = response.body().getResponse().getData().getBookmark_data();

                    // A successful status with a null or empty array shows the empty-state views, as
                    // after the last folder is deleted.
                    if (bookmarkDatas != null && bookmarkDatas.length > 0)
                    {

                        // Clearing first keeps a reload from appending duplicates. For example,
                        // with 3 folders loaded and 2 returned after a delete, the list ends at 2
                        // entries, not 5.
                        bookmarkDataArrayList.clear();
                        for (int i=0; i < bookmarkDatas.length; i++)
                        {
                            bookmarkDataArrayList.add(bookmarkDatas[i]);
                        }

                        // A new adapter is bound on every load instead of updating the old one.
                        myAdapter = new BookmarkFolderAdapter(getContext(), bookmarkDataArrayList);
                        folderGridView.setAdapter(myAdapter);
                        myAdapter.notifyDataSetChanged();
                    } else {
                        showEmptyView();
                    }
                } else {
                    showEmptyView();
                }

            }

            // A network failure only removes the overlay. No message is shown and the grid keeps
            // its previous contents.
            @Override
            public void onFailure(Call<bookmark_data> call, Throwable t) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.cancel();
                }
            }
        });


    }

    /**
     * Swaps the grid for the no-bookmark text and image.
     */
    private void showEmptyView() {
        folderGridView.setVisibility(View.GONE);
        noBookmark.setVisibility(View.VISIBLE);
        noData.setVisibility(View.VISIBLE);
    }

    /**
     * folderId is final so the button listener can pass it to deleteBookmarkFolder. Nothing is
     * deleted unless the positive button is pressed.
     */
    private void showConfirmDialog(final String folderId){
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(),R.style.StackedAlertDialogStyle);
        builder.setTitle("Alert");
        builder.setMessage("Are you sure you want to delete this folder? deleting this folder will also delete all article inside it.");
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int arg1) {
                deleteBookmarkFolder(folderId);
                dialog.dismiss();
            }
        });

        builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int arg1) {
                dialog.dismiss();
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // Stack the dialog buttons vertically
        try {
            // The button row's parent is cast to LinearLayout. If the theme's layout differs, the
            // exception is ignored and the buttons keep their default layout.
            Button btnPositive = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
            ((LinearLayout) btnPositive.getParent()).setOrientation(LinearLayout.VERTICAL);
        }catch (Exception e){}
    }

    /**
     * Follows the same steps as getAllBookmarkFolder: overlay, user id, then request. The folder
     * id is also sent.
     */
    private void deleteBookmarkFolder(String folderID) {
        dialog = new ProgressDialog(getActivity(), R.style.full_screen_dialog) {
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.progress_dialog_fullscreen);
                getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        };
        dialog.setCancelable(false);
        dialog.show();

        SessionManager sessionManager = new SessionManager(getContext());
        boolean login = sessionManager.getLoginstate();
        if(login)
        {
            try {

                String mUserResponse = getActivity().getSharedPreferences(getString(R.string.preference_file_key),
                        Context.MODE_PRIVATE).getString("UserResponse", null);
                UserId = (new JSONObject(mUserResponse).getJSONObject("response")).getJSONObject("data").getJSONObject("userdata").getString("id");

            }catch (Exception e){}
        }else {
            UserId = "";
        }


        RetrofitAPIService apiService = RetrofitClient.getClient().create(RetrofitAPIService.class);
        Call<PrinceSelfResponse> call = apiService.deleteFolder("tz6n5M+lnJVw007muIr7UXATrR4quD9V4Z+upTXcDXWzD7LE1eZaHdcyBe/Z3TjChzPdgS5dKvVIQm6gq6HVuw==",UserId,folderID);

        call.enqueue(new Callback<PrinceSelfResponse>() {

            @Override
            public void onResponse(Call<PrinceSelfResponse> call, Response<PrinceSelfResponse> response) {

                try {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.cancel();
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }

                // As in the folder load: an error status, an empty body or a screen the user left
                // only removes the overlay.
                if (response.body() == null || getContext() == null) {
                    return;
                }
                String status = response.body().getResponse().getStatus();
                String message = response.body().getResponse().getMessage();

                // The server's message tells whether the folder was deleted. On success the whole
                // folder list is fetched again instead of removing the item locally, so the grid
                // matches the server.
                Toast.makeText(getContext(),message,Toast.LENGTH_LONG).show();
                if (status.equals("1")) {
                    // This replaces the dialog field with a new overlay. The delete overlay was
                    // already cancelled above, so only one overlay stays open.
                    getAllBookmarkFolder();
                }

            }

            // On failure the folder stays in the grid and no message is shown.
            @Override
            public void onFailure(Call<PrinceSelfResponse> call, Throwable t) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.cancel();
                }
            }
        });


    }

    /**
     * An inner class, so the row's close icon can call the fragment's showConfirmDialog directly.
     */
    public class BookmarkFolderAdapter extends ArrayAdapter<bookmark_data> {

        ArrayList<bookmark_data> bookmark_dataArrayList= new ArrayList<>();
        Context mContext;

        public BookmarkFolderAdapter(Context context, ArrayList<bookmark_data> bookmarkDatas) {

            super(context, R.layout.item_bookmark_folder,bookmarkDatas);
            // The list is the same one given to super, so getCount and getItem read the fragment's
            // list.
            bookmark_dataArrayList = bookmarkDatas;
            mContext = context;
        }

        /**
         * Counts the list passed to the constructor, for example 4 folders give 4 cells.
         */
        @Override
        public int getCount() {
            return super.getCount();
        }

        @Override
        public View getView( final int position, View convertView, ViewGroup parent) {


            // Looked up on every bind. The click listeners capture it, so each row acts on the
            // folder it currently shows.
            final bookmark_data dataModel = getItem(position);

            final BookmarkFolderAdapter.ViewHolder viewHolder;
            // Rows are inflated only when there is nothing to recycle. A recycled row gets its
            // child views from the ViewHolder tag instead of looking them up again.
            if (convertView == null) {
                viewHolder = new BookmarkFolderAdapter.ViewHolder();
                LayoutInflater inflater = LayoutInflater.from(getContext());
                convertView = inflater.inflate(R.layout.item_bookmark_folder, null);
                viewHolder.txtFolderName = convertView.findViewById(R.id.tv_folder_name);
                viewHolder.imgClose = convertView.findViewById(R.id.ic_close);
                viewHolder.imgFolder = convertView.findViewById(R.id.ic_folder);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (BookmarkFolderAdapter.ViewHolder) convertView.getTag();
            }



            // A recycled row is rebound here, so it doesn't keep the previous folder's name.
            viewHolder.txtFolderName.setText(dataModel.getFolder_name());

            // A new listener is set on every bind. For example, if a row first shows position 0
            // and is then reused for position 5, the close icon deletes folder 5, not folder 0.
            viewHolder.imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    showConfirmDialog(dataModel.getFolder_id());

                }
            });

            // Opens the article list for this folder, passing its id under the key "folderId". It
            // uses the adapter's context, which is the hosting activity's.
            viewHolder.imgFolder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent i = new Intent(mContext,BookmarkedArticleListActivity.class);
                    i.putExtra("folderId",dataModel.getFolder_id());
                    mContext.startActivity(i);

                }
            });

            return convertView;
        }

        /**
         * Created once per inflated row and kept in the row's tag, so its three child views are
         * looked up only once.
         */
        public class ViewHolder {

            ImageView imgClose,imgFolder;
            TextView txtFolderName;

        }
    }
}
