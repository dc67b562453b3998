package com.fendavel.nocropinstapic;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fendavel.adapter.BackgroundSubAdapter;
import com.fendavel.adapter.BackgroundThumbAdapter;
import com.fendavel.customviews.TouchImageView;
import com.fendavel.helper.UriToUrl;
import com.fendavel.utility.MemCacheManager;
import com.fendavel.utility.TinyDB;
import com.glidebitmappool.GlideBitmapFactory;

import it.sephiroth.android.library.widget.AdapterView;
import it.sephiroth.android.library.widget.HListView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Thumbnail strip order is fixed: positions 0 and 1 are tool entries, 2 to 10 are the nine asset
 * packs, and 11 onward are downloaded packs. PrepareSubBGData relies on this order.
 */
public class CollageEditorActivity extends Activity {

	List<Integer> mBackgroundThumbSelList;
	List<String> mBackgroundThumbList, mBackgroundSubList;
	List<Integer> mBackgroundSubSelList;
	private BackgroundThumbAdapter mBackgroundThumbAdapter;
	private BackgroundSubAdapter mBackgroundSubAdapter;
	public LinearLayout lay_background, lay_colorlines_bar, lay_child_bg_bar;
	LinearLayout lay_backgrounds_bar, lay_sub_backgrounds_bar;
	HListView hlist_backgrounds, hlist_sub_backgrounds;
	ArrayList<Uri> image_uris;
	Context ctx;
	LinearLayout  lay_single_tool, lay_swap_msg;
	public String viewtag;
	public int displaywidth;
	boolean isSnappedToCenter = true, isSwapEnable = false;
	TouchImageView mSingleTouchView;
	Button btn_snap_crop;


	String StoreBGPath;
	TinyDB tinydb;


	/**
	 * The lists are created here so they exist before any method adds to them; the views, ctx and
	 * tinydb are set elsewhere and must be ready before prepareLocalBGData runs.
	 */
	public CollageEditorActivity() {
		   image_uris = new ArrayList<Uri>();
		    mBackgroundThumbList = new ArrayList<>();
			mBackgroundThumbSelList = new ArrayList<>();
			mBackgroundSubList = new ArrayList<>();
			mBackgroundSubSelList = new ArrayList<>();
	}	
	private void prepareLocalBGData(){
	
		mBackgroundThumbList.clear();		
		for (int i = 0; i < 2; i++) {
			String b = "backgrounds/ic_tool_" + i + ".png";	
			mBackgroundThumbList.add(b);	
			}
			
		for (int i = 0; i < 9; i++) {
			String b = "backgrounds/pack_" + i + "/collection_thumb.png";	
			mBackgroundThumbList.add(b);	
		}	
		
		
		CreateStoreBGData();
	}	


/**
 * Appends the downloaded pack thumbnails after the asset entries, then builds the strip. The strip
 * is built even when listing fails, so it may show only the asset entries.
 */
private void CreateStoreBGData()
{
	

		StoreBGPath = tinydb.getString("BGDownloadedLocalPath");				
		Log.e("BGDownloadedLocalPath", "    :"+  StoreBGPath);
						
		// Takes the text after the last "/" and replaces it with "/" to get the folder. For
		// example ".../bg/x.png" becomes ".../bg//", which File reads as the ".../bg" directory.
		String subFiles =  StoreBGPath.substring(StoreBGPath.lastIndexOf("/") +1);
		Log.e("subFiles  :=", "    :"+  subFiles);		
		System.out.println( StoreBGPath.replace(subFiles, "/"));	
		
		StoreBGPath = StoreBGPath.replace(subFiles, "/");	
		Log.e("subFiles  :=", "    :"+  StoreBGPath);	
		
	try {
		List<File> allVideos = getListFiles(new File(  StoreBGPath));	
		
		Log.e("StoreBG size", " " +  allVideos.size());	
		
		for (int i = 0; i < allVideos.size(); i++)
		{
		
			mBackgroundThumbList.add(allVideos.get(i).toString());	
		}
		
		}
		catch(Exception e)
		{
			Log.e("File Exception", "" +  e);
		}	
		
		
		CreateLocalBGList();
}

/**
 * Walks the tree recursively and keeps only files named "...00.png", one thumbnail per pack.
 * listFiles returns null for a missing or unreadable folder, and the loop then throws; the
 * caller's catch handles it.
 */
private List<File> getListFiles(File parentDir) 
{
    ArrayList<File> inFiles = new ArrayList<File>();
    File[] files = parentDir.listFiles();
    for (File file : files) {
        if (file.isDirectory())
        {
            inFiles.addAll(getListFiles(file));
            Log.e("folder names", "    :"+  file.getName());	
        }    
        else 
        {          
        
        	if(file.getName().endsWith("00.png")){
            inFiles.add(file);
			Log.e("file names", "    :"+  file.getName());				
        		}
        }
    }

    return inFiles;
}

		private void CreateLocalBGList(){

			for (int i = 0; i < mBackgroundThumbList.size(); i++) {
				Log.e("mBackgroundThumbList", "    :"+  mBackgroundThumbList.get(i));	
				}			
			
		
				Log.e("final size", " " +  mBackgroundThumbList.size());
				
	

			// prepareBGThumbSelList only appends, so the list must be cleared first or it grows
			// past the thumbnail count.
			mBackgroundThumbSelList.clear();		
			prepareBGThumbSelList(mBackgroundThumbList.size());
			mBackgroundThumbAdapter = new BackgroundThumbAdapter(ctx, mBackgroundThumbList, mBackgroundThumbSelList);
			hlist_backgrounds.setAdapter(mBackgroundThumbAdapter);
			hlist_backgrounds.setSelector(R.drawable.btn_state_trans);
			hlist_backgrounds.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	
	
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int pos,
						long id) {
					
					if(mBackgroundThumbAdapter.getSelectFilter() != pos){
						mBackgroundThumbAdapter.setSelectFilter(pos);
					}
					
					// Position 0 shows the default texture and position 1 opens the colour bars;
					// only positions 2 and up have sub-backgrounds.
					if(pos == 0){
						lay_background.setVisibility(View.VISIBLE);
						lay_background.setBackgroundResource(R.drawable.texture_0);
					} 		
					else if(pos == 1){
						lay_child_bg_bar.setVisibility(View.VISIBLE);	
						lay_colorlines_bar.setVisibility(View.VISIBLE);	
						lay_backgrounds_bar.setVisibility(View.GONE);
						lay_sub_backgrounds_bar.setVisibility(View.GONE);					
					}
					
					else{
					
					 PrepareSubBGData(pos,mBackgroundThumbList.get(pos));

					}
				

					Log.e("click on  ll", "    :"+  mBackgroundThumbList.get(pos));	
					
					// Rebuilding all zeros and then marking pos keeps exactly one thumbnail
					// selected.
					mBackgroundThumbSelList.clear();	
					prepareBGThumbSelList(mBackgroundThumbList.size());					
					
					mBackgroundThumbSelList.set(pos, 1);
					mBackgroundThumbAdapter.notifyDataSetChanged();
				
				}
			});
		
		}
	
		private void prepareBGThumbSelList(int num){
			for (int i = 0; i < num; i++) {
				mBackgroundThumbSelList.add(0);
			}
		}
	
			
	/**
	 * Read by the sub-list click listener at click time. 0 loads from assets and tiles the image;
	 * 1 decodes a downloaded file.
	 */
	int Type=0;
public void  PrepareSubBGData(int i, String thumb_name){
	// Positions below 11 are asset packs. Subtracting the two tool entries gives the pack folder,
	// for example position 5 gives "backgrounds/pack_3".
	if ( i < 11) {
	
		Type = 0;
		i = i - 2;
		
		String SubFoldersDir = "backgrounds"+"/pack_"+i;
		
		PrepareLocalSubBGData(i,SubFoldersDir);
		
		Log.e("dddd :=", "    :"+  thumb_name);	
		
	} else {
		
		Log.e("subFiles  :=", "    :"+  thumb_name);	
		
		
		Type = 1;
		System.out.println(thumb_name.replace("/00.png", "/"));	
		
		// Removing the thumbnail name leaves the pack folder. Every PNG under it is collected
		// recursively.
		String SubFolders = thumb_name.replace("/00.png", "/");	
		Log.e("subFiles  :=", "    :"+  SubFolders);		
		
		try {

			
			List<File> Allbg = getListSubFiles(new File(SubFolders));
			mBackgroundSubList.clear();	
			for (int m = 0; m < Allbg.size(); m++) {
				// the "00.png" file is the pack's thumbnail and is not a background
				if(Allbg.get(m).toString().toLowerCase().endsWith("00.png")){
				
					Log.e("loooogg ", "    :");	

					}else{
						mBackgroundSubList.add(Allbg.get(m).toString());									
					}
			}
			
			
		} catch (Exception e) {
			Log.e("Exception", ""+e);

		}		
	}	
	

	
	CreateSubBGListList(Type);	
	
}	



/**
 * i is already the pack index. AssetManager.list returns bare names, so the folder prefix is added
 * back, and the collection thumbnail is left out.
 */
public  void PrepareLocalSubBGData(int i, String SubFolders){
		
	
	    try {

	        
	        String[] Allbg = getResources().getAssets().list(SubFolders);	
				
			
			Log.e("kukdoo", "    :"+  SubFolders);	
			
			mBackgroundSubList.clear();	
			if(Allbg!=null){
				   for (int m = 0; m < Allbg.length; m++) {
							if(Allbg[m].toString().equals("collection_thumb.png")){
								
								Log.e("lffffff ", "    :"+  Allbg[m].toString());	
	
								}else{
								mBackgroundSubList.add("backgrounds"+"/pack_"+i+"/"+Allbg[m].toString());				
								Log.e("lllllllll", Allbg[m]);		
							}	
				   		}	
				}	
			
			} catch (IOException e) {
						    	Log.e("Exception", ""+e);
			    }    
	   
}
public void CreateSubBGListList(int type)
{	

	// The selection list must be the same size as mBackgroundSubList, or set(pos, 1) in the
	// listener goes out of range.
	prepareBGSubSelList(mBackgroundSubList.size());		
			mBackgroundSubAdapter = new BackgroundSubAdapter(ctx, mBackgroundSubList, mBackgroundSubSelList, type);
			hlist_sub_backgrounds.setAdapter(mBackgroundSubAdapter);
			hlist_sub_backgrounds.setSelector(R.drawable.btn_state_trans);
			hlist_sub_backgrounds.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	
	
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int pos,
						long id) {
												
					Log.e("click on", "    :"+  mBackgroundSubList.get(pos));	
	
					lay_background.setVisibility(View.VISIBLE);	
					
					if(Type == 0){
						
						 Bitmap BGtmp = getImageFromAssetsFile(mBackgroundSubList.get(pos));
						 
						 
							BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), BGtmp);
				            // Asset backgrounds repeat to fill the layout; downloaded ones below
				            // are set without tiling.
				            bitmapDrawable.setTileModeXY(Shader.TileMode.REPEAT,Shader.TileMode.REPEAT);
				            lay_background.setBackground(bitmapDrawable);
						 		
						 
				    } else {
				    	
				    	Bitmap BGtmp = GlideBitmapFactory.decodeFile(mBackgroundSubList.get(pos).toString());	
				    	BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), BGtmp);					
				            lay_background.setBackground(bitmapDrawable);
				    	
				    	
				    }
					
					mBackgroundSubSelList.clear();	
					prepareBGSubSelList(mBackgroundSubList.size());					
					
					mBackgroundSubSelList.set(pos, 1);
					mBackgroundSubAdapter.notifyDataSetChanged();
				
				}
			});
		
			lay_backgrounds_bar.setVisibility(View.GONE);				
			lay_sub_backgrounds_bar.setVisibility(View.VISIBLE);
	
}

/*this code is for getting of files from storage sdcard*/


private List<File> getListSubFiles(File parentDir) 
{
    ArrayList<File> inFiles = new ArrayList<File>();
    File[] files = parentDir.listFiles();
    for (File file : files) {
        if (file.isDirectory()) {
            inFiles.addAll(getListSubFiles(file));
        } else {

        		if(file.getName().endsWith(".png")){
            inFiles.add(file);	
        		}
        }
    }
	
    return inFiles;
}


private void prepareBGSubSelList(int num){

	mBackgroundSubSelList.clear();	
	for (int i = 0; i < num; i++) {
		mBackgroundSubSelList.add(0);
	}
}
	  
    @SuppressLint("DefaultLocale")
    private void updateColor(int color)
    {
        String colorString = Integer.toHexString(color).toUpperCase();

        lay_background.setBackgroundColor(color);
        
    }

	/*
	 * on Activity Result
	 */
	
  @Override
    protected void onActivityResult(int requestCode, int resultCode,
            Intent data) {
				// Selection and swap state are reset for every returning request, whatever its
				// result.
				RemoveAllSelectedBG();	
				viewtag  = null;
				isSwapEnable = false ;
			
            	   
            	   lay_swap_msg.setVisibility(View.GONE);
            	   lay_single_tool.setVisibility(View.GONE);	  
            	   
            	   
        		// Code 1 takes the edited bitmap that the editor left in the memory cache under
        		// "bmp_single_edited".
        		if (requestCode == 1) {
        		            if (resultCode == RESULT_OK) {                
        					Bitmap  	SingleTouchedBMP = MemCacheManager.getBitmapFromMemCache("bmp_single_edited");          
        					mSingleTouchView.setImageBitmap(SingleTouchedBMP);
        		            } 
        		  }
        	                          

        		else  if(requestCode == 2)
        		{         	              			
      			try{       				
      			
      			
      				// Code 2 does not check resultCode. A cancelled pick gives null data, and the
      				// catch below swallows the exception. The view's tag must hold an index that
      				// already exists in image_uris.
      				String image_url = UriToUrl.get(getApplicationContext(), data.getData());
      				image_uris.set(Integer.parseInt(mSingleTouchView.getTag().toString()),Uri.parse(image_url));    				     				      				
      				
      			mSingleTouchView.setImageBitmap(DecodeWithExifRotation(image_url, displaywidth ,displaywidth ));
      				Log.d("NoCrop InstaPic", "uri   " + data.getData().toString() +"  tag  "  +  Integer.parseInt(mSingleTouchView.getTag().toString()) + "    dtat   " + image_url);
      			      		 
            }catch(Exception e){    				
      		}     
        		             				
        		   }
        			    
                else if (requestCode == 3) {
                    if (resultCode == RESULT_OK) {
        
                        String stickerURI =data.getStringExtra("stickername");
                        int stickerType = data.getIntExtra("stickertype", 0);
        
                        addStickerItem(stickerURI, stickerType);
                    }                
                }

                else if (requestCode == 4) {
                    if (resultCode == RESULT_OK) {
        
                        String text=data.getStringExtra("text"),
                                tface=data.getStringExtra("typeface");
                        int tcolor=data.getIntExtra("textcolor", Color.WHITE),
                                tbgcolor=data.getIntExtra("textbgcolor", Color.WHITE),
                                ttype=data.getIntExtra("fonttype", 0);
        
                        // Empty text adds no sticker. A missing "text" extra would throw here,
                        // because this branch has no catch.
                        if(!text.matches(""))
                            addTextStickerItem(text, tface, tcolor, tbgcolor, ttype);
        
                    }
                }
            }

	 private void snapImage(final TouchImageView v) {
	     
	     // Zoom is cleared before the scale type changes, so the new mode applies to the unscaled
	     // image.
	     v.resetZoom();
		 
		 
		 for(Uri r : image_uris)
		 {
			 Log.d("Img uri:", " " +image_uris);
		 }
	
	     // When snapped to center, the whole image fits inside the view, and the button shows the
	     // icon for switching to crop.
	     if(isSnappedToCenter){
	    	 btn_snap_crop.setBackgroundResource(R.drawable.ic_resize);
             v.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
	     }
	     else{
	         btn_snap_crop.setBackgroundResource(R.drawable.ic_resize_snap);
	         v.setScaleType(ImageView.ScaleType.CENTER_CROP);
	     }
	   
	  }
	 
	 /*
	  * Create First Layout
	  */
	 
	 
	 public void CreateFirstLayout(int id) {
         
		 // The id is the number of images. Each case passes a layout start index and a template
		 // index range, and each range begins one after the previous one ends. Other ids do
		 // nothing.
		 switch (id) {
		 
         case 2:
        	 
        	 CreateGridLayout(0);  
       
			prepareTamplatesData(0, 9, "templates/thumb_clg_layout_");
		
         
             break;				
             
         case 3:
        	 
        	 CreateGridLayout(10);
				prepareTamplatesData(10,25, "templates/thumb_clg_layout_");
				
				break;        
             
         case 4:
        	 
        	 CreateGridLayout(26);
				prepareTamplatesData(26,50 , "templates/thumb_clg_layout_");
				
				break;
				
				
         case 5:
        	 
        	 CreateGridLayout(51);
				prepareTamplatesData(51,94, "templates/thumb_clg_layout_");
				
				break;
         case 6:
        	 
        	 CreateGridLayout(95);
				prepareTamplatesData(95,112, "templates/thumb_clg_layout_");
				
				break;
         case 7:
        	 
        	 CreateGridLayout(113);
				prepareTamplatesData(113,132, "templates/thumb_clg_layout_");
				
				break;
         case 8:
        	 
        	 CreateGridLayout(133);
				prepareTamplatesData(133,144, "templates/thumb_clg_layout_");
				
				break;   
       
         case 9:
        	 
        	 CreateGridLayout(145);
				prepareTamplatesData(145,151, "templates/thumb_clg_layout_");
				
				break;
         }
         
	 }
	 
	 
}
