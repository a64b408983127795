/*
 * Search entry screen for works (search type 0) or artisans (any other type), with the type taken
 * from the EXTRA_SEARCH_TYPE extra. initViews sets the title and hides the tag row for artisan
 * searches and for tab indices 102, 106 and 104. It then fills the row with six fixed tags and
 * gives each a random background and a SearchHistoryClickListener. The search button forwards a
 * non-empty query and the type to WorkAndNailSearchListActivity. saveHistory stores a history list
 * and the two read methods load it back, using Java serialization limited to ArrayList and String.
 */
package com.hr.activity.personal.nailart;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hr.DHotelApplication;
import com.hr.util.AppUtils;
import com.hr.util.StringUtils;
import com.hr.widgets.MultiLineRadioGroup;
import com.jalmevex.huaibei.R;
import com.jalmevex.huaibei.ResourceIds.ColorIds;
import com.jalmevex.huaibei.ResourceIds.DrawableIds;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.io.StreamCorruptedException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Random;

public class WorkAndNailSearchActivity extends android.support.v4.app.FragmentActivity implements View.OnClickListener {
	private ImageView homeButton;
	private TextView titleView;
	private MultiLineRadioGroup tagGroup;
	private LinearLayout searchButton;
	EditText searchInput;
	private Random random;
	/**
	 * 0 for works, otherwise artisans; forwarded unchanged to the result list.
	 */
	private int searchType;
	private DHotelApplication app;
	private static final String HISTORY_FILE_NAME = "WorkHistory.out";
    /**
     * Tag labels in display order; index i must match child i of tagGroup.
     */
    ArrayList<String> tags = new ArrayList<String>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_workandnail_search);
		random = new Random();
		searchType = getIntent().getIntExtra(WorksActivity.EXTRA_SEARCH_TYPE, 0);
		app = (DHotelApplication)getApplicationContext();
		this.initViews();
	}

	private void initViews() {
		homeButton = (ImageView)findViewById(R.id.gohome_btn);
		homeButton.setVisibility(View.VISIBLE);
		homeButton.setOnClickListener(this);
		titleView = (TextView)findViewById(R.id.title_name);
		tagGroup = (MultiLineRadioGroup)findViewById(R.id.content);
		searchButton = (LinearLayout)findViewById(R.id.btn_search);
		searchInput = (EditText)findViewById(R.id.seach_message);
		if(searchType == 0){
			titleView.setText("搜索作品");
	        if(app.getTabIndex() == 102){
				tagGroup.setVisibility(View.GONE);
			}
			if(app.getTabIndex() == 106){
				tagGroup.setVisibility(View.GONE);
			}
			if(app.getTabIndex() == 104){
				tagGroup.setVisibility(View.GONE);
			}
		}else{
			titleView.setText("搜索手艺人");
			tagGroup.setVisibility(View.GONE);
		}
		searchButton.setOnClickListener(this);
		tags.add("美甲");
		tags.add("手足护理");
		tags.add("化妆纯色");
		tags.add("渐变");
		tags.add("彩绘");
		tags.add("创意");
		// setItems must run before applyTagColors, which looks up the created children by index.
		tagGroup.setItems(tags);
		applyTagColors();
	}
	
	private void applyTagColors(){
		try {
			// Any exception ends the loop, so tags after the failing one keep their default
			// background and get no click listener.
			for(int i=0; i<tags.size(); i++){  
				// random background colour from nail_search_0 .. nail_search_4
				Field field = ColorIds.class.getField("nail_search_" + random.nextInt(5));
				// Assumes the group's children are CheckBoxes in the same order as tags.
				CheckBox cb = (CheckBox)tagGroup.getChildAt(i);
				// The colour resource id comes from a static ColorIds field, so getInt ignores the
				// instance it is given.
				cb.setBackgroundColor(getResources().getColor(field.getInt(new DrawableIds())));
				bindTagClick(i, cb);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void bindTagClick(int position, CheckBox cb){
		cb.setOnClickListener(new SearchHistoryClickListener(this, position));
	}
	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.gohome_btn:
			finish();
			break;
		case R.id.btn_search:
			String searchStr = searchInput.getText().toString();
			// Empty input shows a toast and returns without starting the list screen.
			if(StringUtils.isEmpty(searchStr)){
				AppUtils.showToast(this, "搜索内容不能为空!");
				return;
			}
			Intent intent = new Intent(this, WorkAndNailSearchListActivity.class);
			intent.putExtra(WorksActivity.EXTRA_SEARCH_TYPE, searchType);
			intent.putExtra("searchStr", searchStr);
			startActivity(intent);
			break;
        default:
            break;
		}
	}
	
	public void saveHistory(ArrayList<String> histories){
		FileOutputStream outStream; 
		try { 
			// Internal copy: a private app file, overwritten on each call.
			outStream = this.openFileOutput(HISTORY_FILE_NAME, MODE_PRIVATE); 
		    ObjectOutputStream oos = new ObjectOutputStream(outStream);
		    oos.writeObject(histories);
		    outStream.close();
		} catch (FileNotFoundException e) {
		    e.printStackTrace();
		} catch (IOException e) {
		    e.printStackTrace();
		}
		// The external copy is written on its own, so it is still attempted when the internal
		// write failed.
		String sdCardStatus = Environment.getExternalStorageState(); 
		if(sdCardStatus.equals(Environment.MEDIA_MOUNTED)){ 
		    File sdCardRoot = Environment.getExternalStorageDirectory();
		    // Stored in the root of external storage under the same file name.
		    File file = new File(sdCardRoot, HISTORY_FILE_NAME);
		    try {
				FileOutputStream writer = new FileOutputStream(file);
				ObjectOutputStream oos = new ObjectOutputStream(writer);
				oos.writeObject(histories);
				writer.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		    
		}
	}
	
	public ArrayList<String> readInternalHistory(){
		// Stays null when the file is missing, unreadable or holds a disallowed class, since every
		// exception is caught.
		ArrayList<String> histories = null;
		try {
		    FileInputStream inSteam = this.openFileInput(HISTORY_FILE_NAME);  
		    ObjectInputStream ois = openHistoryStream(inSteam);
		    histories = (ArrayList<String>)ois.readObject();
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
		return histories;
	}
	
	public ArrayList<String> readExternalHistory(){
		// No mount check here; if the file cannot be opened, FileNotFoundException is caught and
		// null is returned.
		File sdCardRoot = Environment.getExternalStorageDirectory();
        File file = new File(sdCardRoot, HISTORY_FILE_NAME);
        ArrayList<String> histories = null;
        try {
            FileInputStream fis = new FileInputStream(file);
            ObjectInputStream ois = openHistoryStream(fis);
            // Unchecked cast: the stream filter admits only ArrayList and String classes, but
            // element types are not checked here.
            histories = (ArrayList<String>)ois.readObject();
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
        return histories;
	}
	
	/**
	 * Wraps the stream so deserialization resolves only ArrayList and String; any other class name
	 * throws InvalidClassException, an IOException the read methods catch, so they return null.
	 */
	private static ObjectInputStream openHistoryStream(InputStream in) throws IOException {
		return new ObjectInputStream(in) {
			@Override
			protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
				String name = desc.getName();
				if (!ArrayList.class.getName().equals(name) && !String.class.getName().equals(name)) {
					throw new InvalidClassException(name, "Unexpected class in history file");
				}
				return super.resolveClass(desc);
			}
		};
	}
	
}
