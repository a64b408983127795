/*
 * Shows the saved search history in a list with a footer button and keeps that history as a
 * serialized ArrayList of strings. On start it reads the copy on external storage when that
 * storage is mounted, and otherwise the internal app file, falling back to an empty list when
 * reading yields null. saveHistory writes the internal file and, while external storage is
 * mounted, the external copy as well. Both loaders read through openHistoryStream, which refuses
 * any class other than ArrayList and String. The adapter and the click listeners all work on the
 * shared history field.
 */
package com.hr.activity.local;

import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hr.base.BaseActivity;
import com.jalmevex.huaibei.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.OptionalDataException;
import java.io.StreamCorruptedException;
import java.util.ArrayList;

public class SearchActivity extends BaseActivity {
	/**
	 * The same name is used for the internal file and for the copy in the external storage root.
	 */
	private static final String HISTORY_FILE = "search_History.out";
	private ImageView homeButton;
	private TextView titleView;
	SearchHistoryAdapter adapter;
	private ListView listView;
	EditText searchEdit;
	/**
	 * Filled in onCreate before the adapter is attached, so getCount never sees null.
	 */
	ArrayList<String> history;

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		this.setContentView(R.layout.activity_search);
		initTitleBar();
		// 有外部存储时读取外部存储中的搜索记录，否则读取应用内部文件
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			history = loadExternalHistory();
			// Null covers a missing file, a corrupt stream, a refused class and every other read
			// error, because the loaders print and swallow those.
			if (history == null) {
				history = new ArrayList<String>();
			}
		} else {
			history = loadInternalHistory();
			if (history == null) {
				history = new ArrayList<String>();
			}

		}

		listView = (ListView) findViewById(R.id.listView1);
		adapter = new SearchHistoryAdapter();
		listView.setAdapter(adapter);
		// 列表底部的清除按钮
		LinearLayout linearLayout = new LinearLayout(this);
		linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		linearLayout.setLayoutParams(new AbsListView.LayoutParams(
				AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));

		Button btnhello = new Button(this);
		btnhello.setText("清除搜索记录");
		btnhello.setTextColor(this.getResources().getColor(R.color.white));
		btnhello.setBackgroundResource(R.drawable.btn_openlocation);

		LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		lParams.topMargin = 50;
		linearLayout.addView(btnhello, lParams);
		// Added as a footer, so the clear button scrolls in after the last history entry.
		listView.addFooterView(linearLayout);
		btnhello.setOnClickListener(new ClearHistoryClickListener(this));
		searchEdit = (EditText) findViewById(R.id.seach_message);
		findViewById(R.id.btn_search).setOnClickListener(new SearchClickListener(this));
		listView.setOnItemClickListener(new HistoryItemClickListener(this));
	}

	private void initTitleBar() {
		homeButton = (ImageView) findViewById(R.id.gohome_btn);
		homeButton.setVisibility(View.VISIBLE);
		homeButton.setOnClickListener(new BackClickListener(this));
		titleView = (TextView) findViewById(R.id.title_name);
		titleView.setText("搜索");
	}

	class SearchHistoryAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return history.size();
		}

		@Override
		public Object getItem(int position) {
			return getHistoryItem(position);
		}

		@Override
		public long getItemId(int arg0) {
			// Every row reports id 0, so ids cannot tell entries apart.
			return 0;
		}

		@SuppressWarnings("deprecation")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new row is built on every call. The text view takes weight 1, so the arrow image
			// sits at the row's end.
			LinearLayout ll = new LinearLayout(SearchActivity.this);
			ll.setPadding(25, 25, 25, 25);
			ll.setHorizontalGravity(Gravity.NO_GRAVITY);
			TextView tv = new TextView(SearchActivity.this);
			tv.setText(history.get(position));

			ImageView iv = new ImageView(SearchActivity.this);
			iv.setImageDrawable(SearchActivity.this.getResources().getDrawable(
					R.drawable.person_photography_jiantou));

			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT, 1);
			ll.addView(tv, lp);
			ll.addView(iv);
			return ll;
		}

		public String getHistoryItem(int position) {
			return history.get(position);
		}

	}

	@SuppressWarnings("deprecation")
	public void saveHistory(ArrayList<String> history) {

		// 应用内部文件保存
		FileOutputStream fos;
		try {
			fos = openFileOutput(HISTORY_FILE, MODE_PRIVATE);

			ObjectOutputStream oos = new ObjectOutputStream(fos);
			oos.writeObject(history);
			oos.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			// The external copy is written only while storage is mounted, so the internal and
			// external copies can differ after a save made while it was unmounted.
			File sdcardDir = Environment.getExternalStorageDirectory();

			File file = new File(sdcardDir, HISTORY_FILE);
			// 外部存储记录
			try {

				FileOutputStream fos_sd = new FileOutputStream(file);

				ObjectOutputStream oos_sd = new ObjectOutputStream(fos_sd);
				oos_sd.writeObject(history);
				oos_sd.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

	}

	@SuppressWarnings("unchecked")
	public ArrayList<String> loadInternalHistory() {
		ArrayList<String> searchHistory = null;
		try {

			FileInputStream fis = openFileInput(HISTORY_FILE);

			ObjectInputStream ois = openHistoryStream(fis);
			searchHistory = (ArrayList<String>) ois.readObject();

		} catch (StreamCorruptedException e) {
			e.printStackTrace();
		} catch (OptionalDataException e) {
			e.printStackTrace();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return searchHistory;
	}

	@SuppressWarnings("unchecked")
	public ArrayList<String> loadExternalHistory() {

		// Reads from the root of external storage, the same place saveHistory writes its copy.
		File sdcardDir = Environment.getExternalStorageDirectory();

		File file = new File(sdcardDir, HISTORY_FILE);
		ArrayList<String> searchHistory = null;
		ObjectInputStream ois = null;
		try {

			FileInputStream fis = new FileInputStream(file);

			ois = openHistoryStream(fis);
			searchHistory = (ArrayList<String>) ois.readObject();
			ois.close();
		} catch (StreamCorruptedException e) {
			e.printStackTrace();
		} catch (OptionalDataException e) {
			e.printStackTrace();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return searchHistory;
	}

	/**
	 * Wraps the stream so deserialization resolves only ArrayList and String. Any other class name
	 * in the stream throws InvalidClassException, which the loaders catch as an IOException and
	 * turn into a null result.
	 */
	private ObjectInputStream openHistoryStream(InputStream in) throws IOException {
		return new ObjectInputStream(in) {
			@Override
			protected Class<?> resolveClass(ObjectStreamClass desc)
					throws IOException, ClassNotFoundException {
				String name = desc.getName();
				if (!ArrayList.class.getName().equals(name)
						&& !String.class.getName().equals(name)) {
					throw new InvalidClassException(name, "unexpected class in search history");
				}
				return super.resolveClass(desc);
			}
		};
	}
}
