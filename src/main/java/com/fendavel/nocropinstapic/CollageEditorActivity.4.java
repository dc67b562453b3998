package com.fendavel.nocropinstapic;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.fendavel.customviews.TouchImageView;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity that builds the chosen collage style in code under lay_r_capture. CreateGridLayout maps
 * each style number to one fixed tree of containers and touch views.
 */
public class CollageEditorActivity extends Activity {
	
	/**
	 * Root container that every style is rebuilt into. Each case resets its orientation and layout
	 * params.
	 */
	LinearLayout lay_r_capture;
	Context ctx;
	/**
	 * Reassigned to fresh containers on each rebuild. A field that a style does not use keeps
	 * pointing at the container from an earlier grid.
	 */
	LinearLayout layone,laytwo,laythree,layfour;
	/**
	 * Spacer containers for cases 6-9 and 22-25. Like the containers above, they keep stale
	 * references when a style does not use them.
	 */
	LinearLayout lay_empty_1,lay_empty_2,lay_empty_3,lay_empty_4;
	
	/**
	 * After a loop style this holds only the last view the loop created.
	 */
	TouchImageView mDynamicView;
	/**
	 * Order decides which image goes into which slot. The loop styles read it by index, and its
	 * size is passed to GenrateViewsforGrid.
	 */
	ArrayList<Uri> image_uris=new ArrayList<Uri>();
	/**
	 * Replaced with a new list at the end of every CreateGridLayout call.
	 */
	List<TouchImageView> mTouchviewsList ;
	/**
	 * Filled before use in the styles that call GenrateViewsforGrid; those styles then read fixed
	 * indices from it.
	 */
	ArrayList<TouchImageView> touch_views_list=new ArrayList<TouchImageView>();
	
	
	/**
	 * Starts at 0. It is passed as both size arguments to DecodeWithExifRotation, so it must be
	 * set before a loop style is built.
	 */
	public int displaywidth;
	/**
	 * setMargins takes pixels, so both margins are 3px whatever the screen density. lay_margin
	 * insets lay_r_capture on all four sides, 6px per axis in total.
	 */
	int lay_margin=3;
	/**
	 * Applied only in the loop styles and in cases 6-9. Containers in the other cases get no
	 * margin of their own.
	 */
	int img_margin=3;
	
	
	// Rebuilds the capture layout for the chosen collage style and then collects its touch views.
	public void CreateGridLayout(int grid_number)
	{
		// RelativeLayout.LayoutParams fits lay_r_capture only if its parent is a RelativeLayout.
		// This one object is set on lay_r_capture by whichever case runs.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
	            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		
		// Clears the previous style first; without this the new views would be appended after the
		// old ones. Only lay_r_capture's direct children are detached, so views nested inside the
		// old containers stay attached to those containers.
		lay_r_capture.removeAllViews();
		
		LinearLayout.LayoutParams param_layout;
		// Orientation 0 is LinearLayout.HORIZONTAL (children side by side) and 1 is VERTICAL
		// (children stacked). Every child here is MATCH_PARENT along its parent's orientation and
		// has a weight, so LinearLayout shares out a negative leftover by weight, and a larger
		// weight gives a smaller slot. Example, margins aside: weights 1 and 2 across width W.
		// Each child first measures W, so the leftover is W - 2W = -W. The weight-1 child gets W -
		// W/3 = 2W/3 and the weight-2 child gets W - 2W/3 = W/3. With n equal weights each child
		// gets W/n.
		switch (grid_number) {
		// Horizontal strip with one view per URI, each of equal width. With image_uris empty,
		// nothing is added.
		case 0:
					
					   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
					   // All of lay_r_capture's children are laid out side by side.
					   lay_r_capture.setOrientation(0);
					   lay_r_capture.setLayoutParams(params);
					   
					    // This one params object is shared by every view the loop adds, so a
					    // change to it reaches all of them.
					    param_layout = new LinearLayout.LayoutParams(
					            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
					    
					    param_layout.setMargins(img_margin, img_margin, img_margin, img_margin);
					    
					    // One equally weighted touch view per selected image
					    for(int i=0;i<image_uris.size();i++) 
					    	{  
					    	mDynamicView = new TouchImageView(ctx);  
					    	// The id and the tag both carry the URI index i, counting from 0
					    	// within this grid.
					    	mDynamicView.setId(i);  
					    	   mDynamicView.setLayoutParams(param_layout); 
					    	   mDynamicView.setOnClickListener(onTouchViewClick);
					    	   mDynamicView.setCropToPadding(true);
					    	   mDynamicView.setTag(i);
					    	   // Both bounds are displaywidth, so every image is requested at the
					    	   // same square size whatever the orientation.
					    	   Bitmap obj=DecodeWithExifRotation(image_uris.get(i).toString(),displaywidth,displaywidth);
					    	   mDynamicView.setImageBitmap(obj);
					    	   
					    	   lay_r_capture.addView(mDynamicView); 
					    	}  
			
					   break;
			// Vertical stack with one view per URI, each of equal height. With image_uris empty,
			// nothing is added.
			case 1:
						 
					   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
					   lay_r_capture.setOrientation(1);
					   lay_r_capture.setLayoutParams(params);
					   
					    param_layout = new LinearLayout.LayoutParams(
					            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
					    
					    param_layout.setMargins(img_margin, img_margin, img_margin, img_margin);
					    
					    for(int i=0;i<image_uris.size();i++) 
					    	{  
					    	mDynamicView = new TouchImageView(ctx);  
					    	mDynamicView.setId(i);  
					    	   mDynamicView.setLayoutParams(param_layout); 
					    	   mDynamicView.setOnClickListener(onTouchViewClick);
					    	   mDynamicView.setCropToPadding(true);
					    	   mDynamicView.setTag(i);
					    	   Bitmap obj=DecodeWithExifRotation(image_uris.get(i).toString(),displaywidth,displaywidth);
					    	   mDynamicView.setImageBitmap(obj);
					    	   
					    	   lay_r_capture.addView(mDynamicView); 
					    	}  
			
					   break;
			// Two views go straight into lay_r_capture with no containers. Cases 2-5 differ only
			// in orientation and in whether view 0 or view 1 gets second argument 2.
			case 2:
					   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
					   lay_r_capture.setOrientation(0);
					  lay_r_capture.setLayoutParams(params);
					 
					   lay_r_capture.addView(GenrateTouchView(0,2));
					   lay_r_capture.addView(GenrateTouchView(1,1));
					   
					   break;
			// Horizontal pair; view 1 gets second argument 2, the mirror of case 2.
			case 3:
				   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
				   lay_r_capture.setOrientation(0);
				   lay_r_capture.setLayoutParams(params);
				  
				    lay_r_capture.addView(GenrateTouchView(0,1));
				  
				    lay_r_capture.addView(GenrateTouchView(1,2));
				  
				   break;
				
			// Vertical pair; view 0 gets second argument 2.
			case 4:
							
				  params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
				   lay_r_capture.setOrientation(1);
				  lay_r_capture.setLayoutParams(params);
				 
				   lay_r_capture.addView(GenrateTouchView(0,2));
				   lay_r_capture.addView(GenrateTouchView(1,1));
				   
				   break;
		// Vertical pair; view 1 gets second argument 2, the mirror of case 4.
		case 5:
						
					   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
					   lay_r_capture.setOrientation(1);
					  lay_r_capture.setLayoutParams(params);
					
					   lay_r_capture.addView(GenrateTouchView(0,1));
					  
					   lay_r_capture.addView(GenrateTouchView(1,2));
					   
					   break;
		// The braces give this case its own scope. param_layout_e and param_layout_e2 are declared
		// again in cases 7-9 and 22-25, and without braces all switch cases share one scope, so
		// the declarations would clash.
		case 6:
		{
							
			  params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
			   lay_r_capture.setOrientation(0);
			  lay_r_capture.setLayoutParams(params);
		    
			  param_layout = new LinearLayout.LayoutParams(
			            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
			    
			    param_layout.setMargins(img_margin, img_margin, img_margin, img_margin);
			   layone = new LinearLayout(ctx);
			   laytwo = new LinearLayout(ctx);
			   layone.setLayoutParams(param_layout);
			   laytwo.setLayoutParams(param_layout);
			   
			   laytwo.setOrientation(1);
			   layone.setOrientation(1);
			   
			   lay_r_capture.addView(layone);
			   lay_r_capture.addView(laytwo);
			   // Empty spacers push the images into opposite corners
			   LinearLayout.LayoutParams param_layout_e = new LinearLayout.LayoutParams(
			            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		
			   lay_empty_1 = new LinearLayout(ctx);
				 lay_empty_1.setLayoutParams(param_layout_e);
				     
				      LinearLayout.LayoutParams param_layout_e2 = new LinearLayout.LayoutParams(
						            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
					
						   lay_empty_2 = new LinearLayout(ctx);
						   lay_empty_2.setLayoutParams(param_layout_e2);
			   
			   // The left column puts its image below the spacer and the right column puts it
			   // above, so the two images sit bottom-left and top-right.
			   layone.addView(lay_empty_1);
			   layone.addView(GenrateTouchView(0,1));
			   
			   laytwo.addView(GenrateTouchView(1,1));
			   laytwo.addView(lay_empty_2);
			   
			   break;
		}
			   
	// Braces needed for the same reason as case 6. Two rows: the top row has its image before the
	// spacer and the bottom row after it, so the images sit top-left and bottom-right.
	case 7:
	{
		
	   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
	   lay_r_capture.setOrientation(1);
	  lay_r_capture.setLayoutParams(params);
     
	  param_layout = new LinearLayout.LayoutParams(
	            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
	    
	    param_layout.setMargins(img_margin, img_margin, img_margin, img_margin);
	   layone = new LinearLayout(ctx);
	   laytwo = new LinearLayout(ctx);
	   layone.setLayoutParams(param_layout);
	   laytwo.setLayoutParams(param_layout);
	   
	   laytwo.setOrientation(0);
	   layone.setOrientation(0);
	   
	   lay_r_capture.addView(layone);
	   lay_r_capture.addView(laytwo);
	   LinearLayout.LayoutParams param_layout_e = new LinearLayout.LayoutParams(
	            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);

	   lay_empty_1 = new LinearLayout(ctx);
		 lay_empty_1.setLayoutParams(param_layout_e);
		     
		      LinearLayout.LayoutParams param_layout_e2 = new LinearLayout.LayoutParams(
				            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
			
				   lay_empty_2 = new LinearLayout(ctx);
				   lay_empty_2.setLayoutParams(param_layout_e2);
				   
				   layone.addView(GenrateTouchView(0,1));
				   layone.addView(lay_empty_1);
				   laytwo.addView(lay_empty_2);
				   laytwo.addView(GenrateTouchView(1,1));
	  
	   break;
	}
	// Two columns: the left image sits above its spacer and the right image below, so the images
	// sit top-left and bottom-right.
	case 8:
	{
	
	   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
	   lay_r_capture.setOrientation(0);
	  lay_r_capture.setLayoutParams(params);
    
	  param_layout = new LinearLayout.LayoutParams(
	            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
	    
	    param_layout.setMargins(img_margin, img_margin, img_margin, img_margin);
	   layone = new LinearLayout(ctx);
	   laytwo = new LinearLayout(ctx);
	   layone.setLayoutParams(param_layout);
	   laytwo.setLayoutParams(param_layout);
	   
	   laytwo.setOrientation(1);
	   layone.setOrientation(1);
	   
	   lay_r_capture.addView(layone);
	   lay_r_capture.addView(laytwo);
	   LinearLayout.LayoutParams param_layout_e = new LinearLayout.LayoutParams(
	            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);

	   lay_empty_1 = new LinearLayout(ctx);
		 lay_empty_1.setLayoutParams(param_layout_e);
		     
		      LinearLayout.LayoutParams param_layout_e2 = new LinearLayout.LayoutParams(
				            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
			
				   lay_empty_2 = new LinearLayout(ctx);
				   lay_empty_2.setLayoutParams(param_layout_e2);
			   
			   layone.addView(GenrateTouchView(0,1));
			   layone.addView(lay_empty_1);
			   
			   laytwo.addView(lay_empty_2);
			   laytwo.addView(GenrateTouchView(1,1));
	  
	   break;
	}
	   
	// Two rows: the top image follows its spacer and the bottom image precedes it, so the images
	// sit top-right and bottom-left.
	case 9:
	{
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(1);
		  lay_r_capture.setLayoutParams(params);
	    
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		    
		    param_layout.setMargins(img_margin, img_margin, img_margin, img_margin);
		   layone = new LinearLayout(ctx);
		   laytwo = new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		   laytwo.setLayoutParams(param_layout);
		   
		   laytwo.setOrientation(0);
		   layone.setOrientation(0);
		   
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   LinearLayout.LayoutParams param_layout_e = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);

		   lay_empty_1 = new LinearLayout(ctx);
			 lay_empty_1.setLayoutParams(param_layout_e);
			     
			      LinearLayout.LayoutParams param_layout_e2 = new LinearLayout.LayoutParams(
					            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
				
					   lay_empty_2 = new LinearLayout(ctx);
					   lay_empty_2.setLayoutParams(param_layout_e2);
				   
				   layone.addView(lay_empty_1);
				   layone.addView(GenrateTouchView(0,1));
				   
				   laytwo.addView(GenrateTouchView(1,1));
				   laytwo.addView(lay_empty_2);
		  
		   break;
	}
	
	// Needs three entries in touch_views_list. The top row holds view 0 and the bottom row holds
	// views 1 and 2 side by side. layone keeps the default horizontal orientation, which makes no
	// difference with one child. Unlike cases 6-9, param_layout gets no margins here.
	case 10:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(1);
		  lay_r_capture.setLayoutParams(params);
	    
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   
		   layone = new LinearLayout(ctx);
		   laytwo = new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		   laytwo.setLayoutParams(param_layout);
		  
		   laytwo.setOrientation(0);
		   
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   
		   // touch_views_list is read by index: get(k) needs at least k+1 entries or ArrayList
		   // throws IndexOutOfBoundsException. Each view taken from it must have no parent yet, or
		   // ViewGroup.addView throws IllegalStateException.
		   GenrateViewsforGrid(image_uris.size());
		
		   layone.addView(touch_views_list.get(0));
		   laytwo.addView(touch_views_list.get(1));
		   laytwo.addView(touch_views_list.get(2));
		   
		    break;
	// Needs three entries. The left column holds views 0 and 1 stacked and the right column holds
	// view 2.
	case 11:
				
			   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
			   lay_r_capture.setOrientation(0);
			  lay_r_capture.setLayoutParams(params);
		    
			  param_layout = new LinearLayout.LayoutParams(
			            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
			    
			   layone = new LinearLayout(ctx);
			   laytwo = new LinearLayout(ctx);
			   layone.setLayoutParams(param_layout);
			   laytwo.setLayoutParams(param_layout);
			  
			   layone.setOrientation(1);
			   laytwo.setOrientation(1);
			   
			   lay_r_capture.addView(layone);
			   lay_r_capture.addView(laytwo);
			   
			   GenrateViewsforGrid(image_uris.size());
			
			   layone.addView(touch_views_list.get(0));
			   layone.addView(touch_views_list.get(1));
			   laytwo.addView(touch_views_list.get(2));
			   break;
	// Needs three entries. The top row holds views 0 and 1 side by side, because layone's
	// orientation defaults to horizontal. The bottom row holds view 2.
	case 12:
				
				   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
				   lay_r_capture.setOrientation(1);
				  lay_r_capture.setLayoutParams(params);
			    
				  param_layout = new LinearLayout.LayoutParams(
				            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
				    
				   layone = new LinearLayout(ctx);
				   laytwo = new LinearLayout(ctx);
				   layone.setLayoutParams(param_layout);
				   laytwo.setLayoutParams(param_layout);
				 
				   laytwo.setOrientation(0);
				   
				   lay_r_capture.addView(layone);
				   lay_r_capture.addView(laytwo);
				   
				   GenrateViewsforGrid(image_uris.size());
				
				   layone.addView(touch_views_list.get(0));
				   layone.addView(touch_views_list.get(1));
				   laytwo.addView(touch_views_list.get(2));
				   break;
	// Needs three entries. The left slot holds view 0 and the right column holds views 1 and 2
	// stacked.
	case 13:
					
				   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
				   lay_r_capture.setOrientation(0);
				  lay_r_capture.setLayoutParams(params);
			    
				  param_layout = new LinearLayout.LayoutParams(
				            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
				    
				   layone = new LinearLayout(ctx);
				   laytwo = new LinearLayout(ctx);
				   layone.setLayoutParams(param_layout);
				   laytwo.setLayoutParams(param_layout);
				   
				   laytwo.setOrientation(1);
				   
				   lay_r_capture.addView(layone);
				   lay_r_capture.addView(laytwo);
				   
				   GenrateViewsforGrid(image_uris.size());
				
				   layone.addView(touch_views_list.get(0));
				   laytwo.addView(touch_views_list.get(1));
				   laytwo.addView(touch_views_list.get(2));
				   break;
	// Builds the same tree as case 0; an edit to one does not carry over to the other.
	case 14:

		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(0);
		   lay_r_capture.setLayoutParams(params);
		   
		    param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		    
		    param_layout.setMargins(img_margin, img_margin, img_margin, img_margin);
		    
		    for(int i=0;i<image_uris.size();i++) 
		    	{  
		    	mDynamicView = new TouchImageView(ctx);  
		    	mDynamicView.setId(i);  
		    	   mDynamicView.setLayoutParams(param_layout); 
		    	   mDynamicView.setOnClickListener(onTouchViewClick);
		    	   mDynamicView.setCropToPadding(true);
		    	     mDynamicView.setTag(i);
		    	   Bitmap obj=DecodeWithExifRotation(image_uris.get(i).toString(),displaywidth,displaywidth);
		    	   mDynamicView.setImageBitmap(obj);
		    	   
		    	   lay_r_capture.addView(mDynamicView); 
		    	}  

				   break;

	// Builds the same tree as case 1; an edit to one does not carry over to the other.
	case 15:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(1);
		  lay_r_capture.setLayoutParams(params);
		  
	    	    param_layout = new LinearLayout.LayoutParams(
			            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
			    
			    param_layout.setMargins(img_margin, img_margin, img_margin, img_margin);
			    
			    for(int i=0;i<image_uris.size();i++) 
			    	{  
			    	mDynamicView = new TouchImageView(ctx);  
			    	mDynamicView.setId(i);  
			    	   mDynamicView.setLayoutParams(param_layout); 
			    	   mDynamicView.setOnClickListener(onTouchViewClick);
			    	   mDynamicView.setCropToPadding(true);
			    	   mDynamicView.setTag(i);
			    	   Bitmap obj=DecodeWithExifRotation(image_uris.get(i).toString(),displaywidth,displaywidth);
			    	   mDynamicView.setImageBitmap(obj);
			    	   
			    	   lay_r_capture.addView(mDynamicView); 
			    	}  
		   
		   break;
		   
	// Needs three entries. layone (weight 1, view 0) over laytwo (weight 2, views 1 and 2 side by
	// side). By the weight rule, layone takes 2H/3 and laytwo takes H/3.
	case 16:
				
				   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
				   lay_r_capture.setOrientation(1);
				  lay_r_capture.setLayoutParams(params);
			    
				  param_layout = new LinearLayout.LayoutParams(
				            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
				    
				   layone = new LinearLayout(ctx);
				  
				   layone.setLayoutParams(param_layout);
				  
				   // Needs its own params object because laytwo's weight differs from layone's.
				   LinearLayout.LayoutParams param_new = new LinearLayout.LayoutParams(
					         LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
					    
					  laytwo = new LinearLayout(ctx);
					  laytwo.setLayoutParams(param_new);
					  
					  laytwo.setOrientation(0);
				   
				   lay_r_capture.addView(layone);
				   lay_r_capture.addView(laytwo);
				  
				   GenrateViewsforGrid(image_uris.size());
					
				   layone.addView(touch_views_list.get(0));
				   laytwo.addView(touch_views_list.get(1));
				   laytwo.addView(touch_views_list.get(2));
				   break;
	// Needs three entries. layone (weight 2, views 0 and 1 stacked) beside laytwo (weight 1, view
	// 2). layone takes W/3 and laytwo takes 2W/3.
	case 17:
	{
					
					   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
					   lay_r_capture.setOrientation(0);
					  lay_r_capture.setLayoutParams(params);
				    
					  LinearLayout.LayoutParams param_new2 = new LinearLayout.LayoutParams(
							         LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
							    
					  layone = new LinearLayout(ctx);
					  layone.setLayoutParams(param_new2);
					  
					   param_layout = new LinearLayout.LayoutParams(
					         LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
					    
					   laytwo = new LinearLayout(ctx);
					   laytwo.setLayoutParams(param_layout);
					   
					   layone.setOrientation(1);
					   laytwo.setOrientation(1);
					   
					   lay_r_capture.addView(layone);
					   lay_r_capture.addView(laytwo);
					   
					   GenrateViewsforGrid(image_uris.size());
					
					   layone.addView(touch_views_list.get(0));
					   layone.addView(touch_views_list.get(1));
					   laytwo.addView(touch_views_list.get(2));
					   
			    break;
	}
			    
	// Needs three entries. layone (weight 2, views 0 and 1 side by side by the default
	// orientation) over laytwo (weight 1, view 2). layone takes H/3.
	case 18:
	{
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(1);
		  lay_r_capture.setLayoutParams(params);
	    
		  LinearLayout.LayoutParams param_new2 = new LinearLayout.LayoutParams(
				         LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
				    
		  layone = new LinearLayout(ctx);
		  layone.setLayoutParams(param_new2);
		  
		   param_layout = new LinearLayout.LayoutParams(
		         LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		    
		   laytwo = new LinearLayout(ctx);
		   laytwo.setLayoutParams(param_layout);
		 
		   laytwo.setOrientation(0);
		   
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   
		   GenrateViewsforGrid(image_uris.size());
		
		   layone.addView(touch_views_list.get(0));
		   layone.addView(touch_views_list.get(1));
		   laytwo.addView(touch_views_list.get(2));
		   
	    break;
	}
	// Needs three entries. layone (weight 1, view 0) beside laytwo (weight 2, views 1 and 2
	// stacked). layone takes 2W/3. param_new3 has a name unique in the switch, so this case needs
	// no braces.
	case 19:
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(0);
		  lay_r_capture.setLayoutParams(params);
	    
		   param_layout = new LinearLayout.LayoutParams(
		         LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		    
		   layone = new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		   
		   LinearLayout.LayoutParams param_new3 = new LinearLayout.LayoutParams(
			         LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
			    
			  laytwo = new LinearLayout(ctx);
			  laytwo.setLayoutParams(param_new3);
			  
			  laytwo.setOrientation(1);
		   
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   
		   GenrateViewsforGrid(image_uris.size());
			
		   layone.addView(touch_views_list.get(0));
		   laytwo.addView(touch_views_list.get(1));
		   laytwo.addView(touch_views_list.get(2));
		   
		   break;
	// Needs three entries. Three rows of H/3 each; only the middle row holds views, 0 to 2 side by
	// side. layone and laythree stay empty as spacers.
	case 20:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(1);
		  lay_r_capture.setLayoutParams(params);
	    
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   
		   layone = new LinearLayout(ctx);
		   laytwo = new LinearLayout(ctx);
		   laythree = new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		   laytwo.setLayoutParams(param_layout);
		   laythree.setLayoutParams(param_layout);
		   layone.setOrientation(1);
		   laytwo.setOrientation(0);
		   laythree.setOrientation(1);
	    	   
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   lay_r_capture.addView(laythree);
		   GenrateViewsforGrid(image_uris.size());
			
		   laytwo.addView(touch_views_list.get(0));
		   laytwo.addView(touch_views_list.get(1));
		   laytwo.addView(touch_views_list.get(2));
		   
		   break;
	// Needs three entries. Three columns of W/3 each; only the middle column holds views, 0 to 2
	// stacked.
	case 21:
		
		 params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(0);
		  lay_r_capture.setLayoutParams(params);
	    
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   
		   layone = new LinearLayout(ctx);
		   laytwo = new LinearLayout(ctx);
		   laythree = new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		   laytwo.setLayoutParams(param_layout);
		   laythree.setLayoutParams(param_layout);
		   layone.setOrientation(1);
		   laytwo.setOrientation(1);
		   laythree.setOrientation(1);
	    	   
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   lay_r_capture.addView(laythree);
		   GenrateViewsforGrid(image_uris.size());
		 
		   laytwo.addView(touch_views_list.get(0));
		   laytwo.addView(touch_views_list.get(1));
		   laytwo.addView(touch_views_list.get(2));
		   
		   break;
	// Three columns, each with its own spacers at weight 8. Column 1 has view then spacer, column
	// 2 spacer/view/spacer, column 3 spacer then view, giving a stepped layout.
	case 22:
	{
		 params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(0);
		  lay_r_capture.setLayoutParams(params);
	    
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   
		   layone = new LinearLayout(ctx);
		   laytwo = new LinearLayout(ctx);
		   laythree = new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		   laytwo.setLayoutParams(param_layout);
		   laythree.setLayoutParams(param_layout);
		   layone.setOrientation(1);
		   laytwo.setOrientation(1);
		   laythree.setOrientation(1);
		   
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   lay_r_capture.addView(laythree);
		 // Each spacer gets its own params object with the same weight; none is shared.
		 LinearLayout.LayoutParams param_layout_e = new LinearLayout.LayoutParams(
				            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,8.0f);
			
				   lay_empty_1 = new LinearLayout(ctx);
					 lay_empty_1.setLayoutParams(param_layout_e);
					     
					   LinearLayout.LayoutParams param_layout_e2 = new LinearLayout.LayoutParams(
					            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,8.0f);
				
				   lay_empty_2 = new LinearLayout(ctx);
						 lay_empty_2.setLayoutParams(param_layout_e2);
						 
					 LinearLayout.LayoutParams param_layout_e3 = new LinearLayout.LayoutParams(
					            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,8.0f);
				
				   lay_empty_3 = new LinearLayout(ctx);
						 lay_empty_3.setLayoutParams(param_layout_e3);
						 
						 LinearLayout.LayoutParams param_layout_e4 = new LinearLayout.LayoutParams(
						            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,8.0f);
					
					   lay_empty_4 = new LinearLayout(ctx);
							 lay_empty_4.setLayoutParams(param_layout_e4);  
					   
		   layone.addView(GenrateTouchView(0,2));
		   layone.addView(lay_empty_1);
		   laytwo.addView(lay_empty_2);
		   laytwo.addView(GenrateTouchView(1,1));
		   laytwo.addView(lay_empty_3);
		   laythree.addView(lay_empty_4);
		   laythree.addView(GenrateTouchView(2,2));
		   
	   break;
	}
	   
	// Same stepped arrangement as case 22, but in three rows with the same indices and second
	// arguments.
	case 23:
	{
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(1);
		  lay_r_capture.setLayoutParams(params);
	    
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   
		   layone = new LinearLayout(ctx);
		   laytwo = new LinearLayout(ctx);
		   laythree = new LinearLayout(ctx);
		   
		   layone.setLayoutParams(param_layout);
		   laytwo.setLayoutParams(param_layout);
		   laythree.setLayoutParams(param_layout);
		   layone.setOrientation(0);
		   laytwo.setOrientation(0);
		   laythree.setOrientation(0);
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   lay_r_capture.addView(laythree);
		 LinearLayout.LayoutParams param_layout_e = new LinearLayout.LayoutParams(
				            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,8.0f);
			
				   lay_empty_1 = new LinearLayout(ctx);
					 lay_empty_1.setLayoutParams(param_layout_e);
					     
					   LinearLayout.LayoutParams param_layout_e2 = new LinearLayout.LayoutParams(
					            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,8.0f);
				
				   lay_empty_2 = new LinearLayout(ctx);
						 lay_empty_2.setLayoutParams(param_layout_e2);
						 
					 LinearLayout.LayoutParams param_layout_e3 = new LinearLayout.LayoutParams(
					            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,8.0f);
				
				   lay_empty_3 = new LinearLayout(ctx);
						 lay_empty_3.setLayoutParams(param_layout_e3);
						 
						 LinearLayout.LayoutParams param_layout_e4 = new LinearLayout.LayoutParams(
						            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,8.0f);
					
					   lay_empty_4 = new LinearLayout(ctx);
							 lay_empty_4.setLayoutParams(param_layout_e4);  
					   
		   layone.addView(GenrateTouchView(0,2));
		   layone.addView(lay_empty_1);
		   laytwo.addView(lay_empty_2);
		   laytwo.addView(GenrateTouchView(1,1));
		   laytwo.addView(lay_empty_3);
		   laythree.addView(lay_empty_4);
		   laythree.addView(GenrateTouchView(2,2));
		   
	   break;
	}
	// Three columns with the opposite step to case 22. Column 1 has spacer then view, column 3 has
	// view then spacer.
	case 24:
	{
		
		 params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(0);
		  lay_r_capture.setLayoutParams(params);
	    
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   
		   layone = new LinearLayout(ctx);
		   laytwo = new LinearLayout(ctx);
		   laythree = new LinearLayout(ctx);
		   
		   layone.setLayoutParams(param_layout);
		   laytwo.setLayoutParams(param_layout);
		   laythree.setLayoutParams(param_layout);
		   layone.setOrientation(1);
		   laytwo.setOrientation(1);
		   laythree.setOrientation(1);
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   lay_r_capture.addView(laythree);
		 LinearLayout.LayoutParams param_layout_e = new LinearLayout.LayoutParams(
				            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,8.0f);
			
				   lay_empty_1 = new LinearLayout(ctx);
					 lay_empty_1.setLayoutParams(param_layout_e);
					     
					   LinearLayout.LayoutParams param_layout_e2 = new LinearLayout.LayoutParams(
					            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,8.0f);
				
				   lay_empty_2 = new LinearLayout(ctx);
						 lay_empty_2.setLayoutParams(param_layout_e2);
						 
					 LinearLayout.LayoutParams param_layout_e3 = new LinearLayout.LayoutParams(
					            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,8.0f);
				
				   lay_empty_3 = new LinearLayout(ctx);
						 lay_empty_3.setLayoutParams(param_layout_e3);
						 
						 LinearLayout.LayoutParams param_layout_e4 = new LinearLayout.LayoutParams(
						            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,8.0f);
					
					   lay_empty_4 = new LinearLayout(ctx);
							 lay_empty_4.setLayoutParams(param_layout_e4);  
					   
		   layone.addView(lay_empty_1);
		   layone.addView(GenrateTouchView(0,2));
		   
		   laytwo.addView(lay_empty_2);
		   laytwo.addView(GenrateTouchView(1,1));
		   laytwo.addView(lay_empty_3);
		   laythree.addView(GenrateTouchView(2,2));
		   laythree.addView(lay_empty_4);
		   
	   break;
	}
	   
	// Same arrangement as case 24, but in three rows.
	case 25:
	{
		 params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(1);
		  lay_r_capture.setLayoutParams(params);
	    
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   
		   layone = new LinearLayout(ctx);
		   laytwo = new LinearLayout(ctx);
		   laythree = new LinearLayout(ctx);
		   
		   layone.setLayoutParams(param_layout);
		   laytwo.setLayoutParams(param_layout);
		   laythree.setLayoutParams(param_layout);
		   layone.setOrientation(0);
		   laytwo.setOrientation(0);
		   laythree.setOrientation(0);
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   lay_r_capture.addView(laythree);
		 LinearLayout.LayoutParams param_layout_e = new LinearLayout.LayoutParams(
				            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,8.0f);
			
				   lay_empty_1 = new LinearLayout(ctx);
					 lay_empty_1.setLayoutParams(param_layout_e);
					     
					   LinearLayout.LayoutParams param_layout_e2 = new LinearLayout.LayoutParams(
					            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,8.0f);
				
				   lay_empty_2 = new LinearLayout(ctx);
						 lay_empty_2.setLayoutParams(param_layout_e2);
						 
					 LinearLayout.LayoutParams param_layout_e3 = new LinearLayout.LayoutParams(
					            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,8.0f);
				
				   lay_empty_3 = new LinearLayout(ctx);
						 lay_empty_3.setLayoutParams(param_layout_e3);
						 
						 LinearLayout.LayoutParams param_layout_e4 = new LinearLayout.LayoutParams(
						            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,8.0f);
					
					   lay_empty_4 = new LinearLayout(ctx);
							 lay_empty_4.setLayoutParams(param_layout_e4);  
					   
		   layone.addView(lay_empty_1);
		   layone.addView(GenrateTouchView(0,2));
		   
		   laytwo.addView(lay_empty_2);
		   laytwo.addView(GenrateTouchView(1,1));
		   laytwo.addView(lay_empty_3);
		   laythree.addView(GenrateTouchView(2,2));
		   laythree.addView(lay_empty_4);
		   break;
	}
		   
	// 2x2 grid; needs four entries in touch_views_list.
	case 26:

		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(0);
		   lay_r_capture.setLayoutParams(params);
		   
		    param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		   laytwo = new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		   laytwo.setLayoutParams(param_layout);
		   
		   laytwo.setOrientation(1);
		   layone.setOrientation(1);
		   
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   
			 GenrateViewsforGrid(image_uris.size());
				
			   layone.addView(touch_views_list.get(0));
			   layone.addView(touch_views_list.get(1));
			   laytwo.addView(touch_views_list.get(2));
			   laytwo.addView(touch_views_list.get(3));
		    
		   break;
	// Needs four entries. View 0 on top and views 1-3 side by side below. layone's vertical
	// orientation has no effect with a single child.
	case 27:

		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(1);
		   lay_r_capture.setLayoutParams(params);
		    param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		    
		   layone = new LinearLayout(ctx);
		   laytwo = new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		   laytwo.setLayoutParams(param_layout);
		   layone.setOrientation(1);
		   laytwo.setOrientation(0);
		   
			lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		  
			   GenrateViewsforGrid(image_uris.size());
				  
				   layone.addView(touch_views_list.get(0));
				  laytwo.addView(touch_views_list.get(1));
				  laytwo.addView(touch_views_list.get(2));
				  laytwo.addView(touch_views_list.get(3));
		    
		   break;
		   
	// Needs four entries. Left column holds views 0-2 stacked and right slot holds view 3.
	case 28:

		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(0);
		   lay_r_capture.setLayoutParams(params);
		    param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		    
		   layone = new LinearLayout(ctx);
		   laytwo = new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		   laytwo.setLayoutParams(param_layout);
		   layone.setOrientation(1);
		   laytwo.setOrientation(0);
		   
			lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		  
			   GenrateViewsforGrid(image_uris.size());
				  
				   layone.addView(touch_views_list.get(0));
				  layone.addView(touch_views_list.get(1));
				  layone.addView(touch_views_list.get(2));
				  laytwo.addView(touch_views_list.get(3));
		    
		   break;
	// Needs four entries. Top row holds views 0-2 and bottom row holds view 3.
	case 29:
							
							   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
							   lay_r_capture.setOrientation(1);
							   lay_r_capture.setLayoutParams(params);
							    param_layout = new LinearLayout.LayoutParams(
							            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
							    
							   layone = new LinearLayout(ctx);
							   laytwo = new LinearLayout(ctx);
							   layone.setLayoutParams(param_layout);
							   laytwo.setLayoutParams(param_layout);
							   laytwo.setOrientation(0);
							   layone.setOrientation(0);
							   
								lay_r_capture.addView(layone);
							   lay_r_capture.addView(laytwo);
							 
								   GenrateViewsforGrid(image_uris.size());
									  
									   layone.addView(touch_views_list.get(0));
									  layone.addView(touch_views_list.get(1));
									  layone.addView(touch_views_list.get(2));
									  laytwo.addView(touch_views_list.get(3));
							    
							   break;
	// Needs four entries. Left slot holds view 0 and right column holds views 1-3 stacked.
	case 30:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(0);
		   lay_r_capture.setLayoutParams(params);
		    param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		    
		   layone = new LinearLayout(ctx);
		   laytwo = new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		   laytwo.setLayoutParams(param_layout);
		   laytwo.setOrientation(1);
		   layone.setOrientation(0);
		   
			lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		  
			   GenrateViewsforGrid(image_uris.size());
				  
				   layone.addView(touch_views_list.get(0));
				  laytwo.addView(touch_views_list.get(1));
				  laytwo.addView(touch_views_list.get(2));
				  laytwo.addView(touch_views_list.get(3));
		    
		   break;
	// Needs four entries. Three equal columns: view 0, view 1, then views 2 and 3 stacked.
	case 31:
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(0);
		   lay_r_capture.setLayoutParams(params);
		    param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		    
		   layone = new LinearLayout(ctx);
		   laytwo = new LinearLayout(ctx);
		   laythree = new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		   laytwo.setLayoutParams(param_layout);
		   laythree.setLayoutParams(param_layout);
		   laytwo.setOrientation(0);
		   layone.setOrientation(0);
		   laythree.setOrientation(1);
		   
			lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   lay_r_capture.addView(laythree);
		  
			   GenrateViewsforGrid(image_uris.size());
				  
				   layone.addView(touch_views_list.get(0));
				  laytwo.addView(touch_views_list.get(1));
				  laythree.addView(touch_views_list.get(2));
				  laythree.addView(touch_views_list.get(3));
				   
				   break;
	// Needs four entries. Three equal columns: view 0, views 1 and 2 stacked, then view 3.
	case 32:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(0);
		   lay_r_capture.setLayoutParams(params);
		    param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		    
		   layone = new LinearLayout(ctx);
		   laytwo = new LinearLayout(ctx);
		   laythree = new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		   laytwo.setLayoutParams(param_layout);
		   laythree.setLayoutParams(param_layout);
		   laytwo.setOrientation(1);
		   layone.setOrientation(0);
		   laythree.setOrientation(0);
		   
			lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   lay_r_capture.addView(laythree);
		  
			   GenrateViewsforGrid(image_uris.size());
				  
				   layone.addView(touch_views_list.get(0));
				  laytwo.addView(touch_views_list.get(1));
				  laytwo.addView(touch_views_list.get(2));
				  laythree.addView(touch_views_list.get(3));
				   
				   break;
				   
	// Needs four entries. Three equal columns: views 0 and 1 stacked, view 2, then view 3.
	case 33:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(0);
		   lay_r_capture.setLayoutParams(params);
		    param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		    
		   layone = new LinearLayout(ctx);
		   laytwo = new LinearLayout(ctx);
		   laythree = new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		   laytwo.setLayoutParams(param_layout);
		   laythree.setLayoutParams(param_layout);
		   laytwo.setOrientation(0);
		   layone.setOrientation(1);
		   laythree.setOrientation(0);
		   
			lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   lay_r_capture.addView(laythree);
		  
			   GenrateViewsforGrid(image_uris.size());
				  
				   layone.addView(touch_views_list.get(0));
				  layone.addView(touch_views_list.get(1));
				  laytwo.addView(touch_views_list.get(2));
				  laythree.addView(touch_views_list.get(3));
		    
		   break;
	// Needs four entries. Three equal rows: view 0, view 1, then views 2 and 3 side by side.
	case 34:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(1);
		   lay_r_capture.setLayoutParams(params);
		    param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		    
		   layone = new LinearLayout(ctx);
		   laytwo = new LinearLayout(ctx);
		   laythree = new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		   laytwo.setLayoutParams(param_layout);
		   laythree.setLayoutParams(param_layout);
		   laytwo.setOrientation(0);
		   layone.setOrientation(0);
		   laythree.setOrientation(0);
		   
			lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   lay_r_capture.addView(laythree);
		  
			   GenrateViewsforGrid(image_uris.size());
				  
				   layone.addView(touch_views_list.get(0));
				  laytwo.addView(touch_views_list.get(1));
				  laythree.addView(touch_views_list.get(2));
				  laythree.addView(touch_views_list.get(3));
				   break;
	// Needs four entries. Three equal rows: view 0, views 1 and 2, then view 3.
	case 35:

		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(1);
		   lay_r_capture.setLayoutParams(params);
		    param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		    
		   layone = new LinearLayout(ctx);
		   laytwo = new LinearLayout(ctx);
		   laythree = new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		   laytwo.setLayoutParams(param_layout);
		   laythree.setLayoutParams(param_layout);
		   laytwo.setOrientation(0);
		   layone.setOrientation(0);
		   laythree.setOrientation(0);
		   
			lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   lay_r_capture.addView(laythree);
		  
			   GenrateViewsforGrid(image_uris.size());
				  
				   layone.addView(touch_views_list.get(0));
				  laytwo.addView(touch_views_list.get(1));
				  laytwo.addView(touch_views_list.get(2));
				  laythree.addView(touch_views_list.get(3));
		    
		    break;
	// Needs four entries. Three equal rows: views 0 and 1, view 2, then view 3.
	case 36:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(1);
		   lay_r_capture.setLayoutParams(params);
		    param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		    
		   layone = new LinearLayout(ctx);
		   laytwo = new LinearLayout(ctx);
		   laythree = new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		   laytwo.setLayoutParams(param_layout);
		   laythree.setLayoutParams(param_layout);
		   laytwo.setOrientation(0);
		   layone.setOrientation(0);
		   laythree.setOrientation(0);
		   
			lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   lay_r_capture.addView(laythree);
		  
			   GenrateViewsforGrid(image_uris.size());
				  
				   layone.addView(touch_views_list.get(0));
				   layone.addView(touch_views_list.get(1));
				  laytwo.addView(touch_views_list.get(2));
				  laythree.addView(touch_views_list.get(3));
		    
		    break;
	// Two equal columns of two views each. Views 1 and 2 get second argument 2, so the two columns
	// mirror each other.
	case 37:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(0);
		   lay_r_capture.setLayoutParams(params);
		    param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		    
		   layone = new LinearLayout(ctx);
		   laytwo = new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		   laytwo.setLayoutParams(param_layout);
		  
		   laytwo.setOrientation(1);
		   layone.setOrientation(1);
		   
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   
		   layone.addView(GenrateTouchView(0,1));
		   layone.addView(GenrateTouchView(1,2));
		   
		   laytwo.addView(GenrateTouchView(2,2));
		   laytwo.addView(GenrateTouchView(3,1));
		   
		   break;
		   	
	// Two equal columns; views 0 and 3 get second argument 2, the mirror of case 37.
	case 38:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(0);
		   lay_r_capture.setLayoutParams(params);
		    param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		    
		   layone = new LinearLayout(ctx);
		   laytwo = new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		   laytwo.setLayoutParams(param_layout);
		  
		   laytwo.setOrientation(1);
		   layone.setOrientation(1);
		   
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   
		   layone.addView(GenrateTouchView(0,2));
		   layone.addView(GenrateTouchView(1,1));
		   
		   laytwo.addView(GenrateTouchView(2,1));
		   laytwo.addView(GenrateTouchView(3,2));
		   
		   break;
	// Same arrangement as case 38, but in two rows.
	case 39:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(1);
		   lay_r_capture.setLayoutParams(params);
		    param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		    
		   layone = new LinearLayout(ctx);
		   laytwo = new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		   laytwo.setLayoutParams(param_layout);
		  
		   laytwo.setOrientation(0);
		   layone.setOrientation(0);
		   
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   
		   layone.addView(GenrateTouchView(0,2));
		   layone.addView(GenrateTouchView(1,1));
		   
		   laytwo.addView(GenrateTouchView(2,1));
		   laytwo.addView(GenrateTouchView(3,2));
		   
		   break;
		   
	// Same arrangement as case 37, but in two rows.
	case 40:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(1);
		   lay_r_capture.setLayoutParams(params);
		    param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		    
		   layone = new LinearLayout(ctx);
		   laytwo = new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		   laytwo.setLayoutParams(param_layout);
		  
		   laytwo.setOrientation(0);
		   layone.setOrientation(0);
		   
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   
		   layone.addView(GenrateTouchView(0,1));
		   layone.addView(GenrateTouchView(1,2));
		   
		   laytwo.addView(GenrateTouchView(2,2));
		   laytwo.addView(GenrateTouchView(3,1));
		   break;
		   
	// Needs four entries. layone (weight 1, view 0) over laytwo (weight 2, views 1-3 side by
	// side). layone takes 2H/3.
	case 41:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(1);
		   lay_r_capture.setLayoutParams(params);
		    param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		    
		   layone = new LinearLayout(ctx);
		    layone.setLayoutParams(param_layout);
		    
		    layone.setOrientation(1);
		    
		    // param_layout is reassigned, not changed, so layone keeps the weight-1 object it was
		    // already given. The same holds wherever a case builds a second params object into
		    // param_layout.
		    param_layout = new LinearLayout.LayoutParams(
			            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		   laytwo = new LinearLayout(ctx);
		   laytwo.setLayoutParams(param_layout);
		 
		   laytwo.setOrientation(0);
		   
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   
		   GenrateViewsforGrid(image_uris.size());
			layone.addView(touch_views_list.get(0));
			laytwo.addView(touch_views_list.get(1));
			laytwo.addView(touch_views_list.get(2));
			laytwo.addView(touch_views_list.get(3));
			   
			   break;
	// Needs four entries. layone (weight 2, views 0-2 stacked) beside laytwo (weight 1, view 3).
	// layone takes W/3.
	case 42:

		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(0);
		   lay_r_capture.setLayoutParams(params);
		 
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		   layone = new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		    
		   layone.setOrientation(1);
		    
		    param_layout = new LinearLayout.LayoutParams(
			            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   laytwo = new LinearLayout(ctx);
		   laytwo.setLayoutParams(param_layout);
		 
		   laytwo.setOrientation(0);
		   
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   
		   GenrateViewsforGrid(image_uris.size());
			layone.addView(touch_views_list.get(0));
			layone.addView(touch_views_list.get(1));
			layone.addView(touch_views_list.get(2));
			laytwo.addView(touch_views_list.get(3));
		    
		   break;
		   
	// Needs four entries. layone (weight 2, views 0-2 side by side) over laytwo (weight 1, view
	// 3). layone takes H/3.
	case 43:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(1);
		   lay_r_capture.setLayoutParams(params);
		   param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		   layone = new LinearLayout(ctx);
		    layone.setLayoutParams(param_layout);
		    
		    layone.setOrientation(0);
		    
		    param_layout = new LinearLayout.LayoutParams(
			            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   laytwo = new LinearLayout(ctx);
		   laytwo.setLayoutParams(param_layout);
		 
		   laytwo.setOrientation(0);
		   
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   
		   GenrateViewsforGrid(image_uris.size());
			layone.addView(touch_views_list.get(0));
			layone.addView(touch_views_list.get(1));
			layone.addView(touch_views_list.get(2));
			laytwo.addView(touch_views_list.get(3));
		    
		   break;
		   
	// Needs four entries. layone (weight 1, view 0) beside laytwo (weight 2, views 1-3 stacked).
	// layone takes 2W/3.
	case 44:
		
			   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
			   lay_r_capture.setOrientation(0);
			   lay_r_capture.setLayoutParams(params);
			   param_layout = new LinearLayout.LayoutParams(
			            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
			   layone = new LinearLayout(ctx);
			    layone.setLayoutParams(param_layout);
			    
			    layone.setOrientation(0);
			    
			    param_layout = new LinearLayout.LayoutParams(
				            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
			   laytwo = new LinearLayout(ctx);
			   laytwo.setLayoutParams(param_layout);
			 
			   laytwo.setOrientation(1);
			   
			   lay_r_capture.addView(layone);
			   lay_r_capture.addView(laytwo);
			   
			   GenrateViewsforGrid(image_uris.size());
				layone.addView(touch_views_list.get(0));
				laytwo.addView(touch_views_list.get(1));
				laytwo.addView(touch_views_list.get(2));
				laytwo.addView(touch_views_list.get(3));
			    
			   break;
	// Builds the same tree as case 0; an edit to one does not carry over to the other.
	case 45:

		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(0);
		   lay_r_capture.setLayoutParams(params);
		  
	    	    param_layout = new LinearLayout.LayoutParams(
			            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
			    
			    param_layout.setMargins(img_margin, img_margin, img_margin, img_margin);
			    
			    for(int i=0;i<image_uris.size();i++) 
			    	{  
			    	mDynamicView = new TouchImageView(ctx);  
			    	mDynamicView.setId(i);  
			    	   mDynamicView.setLayoutParams(param_layout); 
			    	   mDynamicView.setOnClickListener(onTouchViewClick);
			    	   mDynamicView.setCropToPadding(true);
			    	   mDynamicView.setTag(i);
			    	   Bitmap obj=DecodeWithExifRotation(image_uris.get(i).toString(),displaywidth,displaywidth);
			    	   mDynamicView.setImageBitmap(obj);
			    	   
			    	   lay_r_capture.addView(mDynamicView); 
			    	}  
		    
		   break;
	// Builds the same tree as case 1; an edit to one does not carry over to the other.
	case 46:

		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(1);
		   lay_r_capture.setLayoutParams(params);
		  
	    	    param_layout = new LinearLayout.LayoutParams(
			            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
			    
			    param_layout.setMargins(img_margin, img_margin, img_margin, img_margin);
			    
			    for(int i=0;i<image_uris.size();i++) 
			    	{  
			    	mDynamicView = new TouchImageView(ctx);  
			    	mDynamicView.setId(i);  
			    	   mDynamicView.setLayoutParams(param_layout); 
			    	   mDynamicView.setOnClickListener(onTouchViewClick);
			    	   mDynamicView.setCropToPadding(true);
			    	   mDynamicView.setTag(i);
			    	   Bitmap obj=DecodeWithExifRotation(image_uris.get(i).toString(),displaywidth,displaywidth);
			    	   mDynamicView.setImageBitmap(obj);
			    	   
			    	   lay_r_capture.addView(mDynamicView); 
			    	}  
		    
		   break;
	// layone (weight 1) over laytwo (weight 2), so the top row takes 2H/3. View 1 in the top row
	// and view 3 in the bottom row get second argument 2.
	case 47:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(1);
		   lay_r_capture.setLayoutParams(params);
		    param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		    layone.setLayoutParams(param_layout);
		    
		    layone.setOrientation(0);
		    
		    param_layout = new LinearLayout.LayoutParams(
			            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		   laytwo = new LinearLayout(ctx);
		   laytwo.setLayoutParams(param_layout);
		 
		   laytwo.setOrientation(0);
		   
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   
		   layone.addView(GenrateTouchView(0,1));
		   layone.addView(GenrateTouchView(1,2));
		   
		   laytwo.addView(GenrateTouchView(2,1));
		   laytwo.addView(GenrateTouchView(3,2));
		   
		   break;
		   
	// Same weights as case 47; here views 0 and 2 get second argument 2.
	case 48:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(1);
		   lay_r_capture.setLayoutParams(params);
		    param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		    layone.setLayoutParams(param_layout);
		    
		    layone.setOrientation(0);
		    
		    param_layout = new LinearLayout.LayoutParams(
			            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		   laytwo = new LinearLayout(ctx);
		   laytwo.setLayoutParams(param_layout);
		 
		   laytwo.setOrientation(0);
		   
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   
		   layone.addView(GenrateTouchView(0,2));
		   layone.addView(GenrateTouchView(1,1));
		   
		   laytwo.addView(GenrateTouchView(2,2));
		   laytwo.addView(GenrateTouchView(3,1));
		   break;
	// layone (weight 2) beside laytwo (weight 1), so the left column takes W/3. Views 0 and 2 get
	// second argument 2.
	case 49:
		
		 params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(0);
		   lay_r_capture.setLayoutParams(params);
		   param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		   layone = new LinearLayout(ctx);
		    layone.setLayoutParams(param_layout);
		    
		    layone.setOrientation(1);
		    
		    param_layout = new LinearLayout.LayoutParams(
			            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   laytwo = new LinearLayout(ctx);
		   laytwo.setLayoutParams(param_layout);
		 
		   laytwo.setOrientation(1);
		   
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   
		   layone.addView(GenrateTouchView(0,2));
		   layone.addView(GenrateTouchView(1,1));
		   
		   laytwo.addView(GenrateTouchView(2,2));
		   laytwo.addView(GenrateTouchView(3,1));
		   
		   break;
	// layone (weight 1) beside laytwo (weight 2), so the left column takes 2W/3. Same views as
	// case 49.
	case 50:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(0);
		   lay_r_capture.setLayoutParams(params);
		   param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		    layone.setLayoutParams(param_layout);
		    
		    layone.setOrientation(1);
		    
		    param_layout = new LinearLayout.LayoutParams(
			            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		   laytwo = new LinearLayout(ctx);
		   laytwo.setLayoutParams(param_layout);
		 
		   laytwo.setOrientation(1);
		   
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   
		   layone.addView(GenrateTouchView(0,2));
		   layone.addView(GenrateTouchView(1,1));
		   
		   laytwo.addView(GenrateTouchView(2,2));
		   laytwo.addView(GenrateTouchView(3,1));
		   
		   break;
	// Needs five entries. Two equal rows: views 0 and 1, then views 2-4.
	case 51:
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(1);
		   lay_r_capture.setLayoutParams(params);
		    param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		    
		    laytwo = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    laytwo.setLayoutParams(param_layout);
		  
		    layone.setOrientation(0);
		    laytwo.setOrientation(0);
		   
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   
		   GenrateViewsforGrid(image_uris.size());
		   layone.addView(touch_views_list.get(0));
		   layone.addView(touch_views_list.get(1));
		   
		   laytwo.addView(touch_views_list.get(2));
		   laytwo.addView(touch_views_list.get(3));
		   laytwo.addView(touch_views_list.get(4));
		   
		   break;
	// Needs five entries. Two equal columns: views 0 and 1, then views 2-4.
	case 52:
				
				  params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
				   lay_r_capture.setOrientation(0);
				   lay_r_capture.setLayoutParams(params);
				    param_layout = new LinearLayout.LayoutParams(
				            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
				   layone = new LinearLayout(ctx);
				    
				    laytwo = new LinearLayout(ctx);
				   layone.setLayoutParams(param_layout);
				    laytwo.setLayoutParams(param_layout);
				   
				    layone.setOrientation(1);
				    laytwo.setOrientation(1);
				   
				   lay_r_capture.addView(layone);
				   lay_r_capture.addView(laytwo);
				   
				  GenrateViewsforGrid(image_uris.size());
				   layone.addView(touch_views_list.get(0));
				   layone.addView(touch_views_list.get(1));
				   
				   laytwo.addView(touch_views_list.get(2));
				   laytwo.addView(touch_views_list.get(3));
				   laytwo.addView(touch_views_list.get(4));
				   break;
	// Needs five entries. Two equal rows: views 0-2, then views 3 and 4.
	case 53:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(1);
		   lay_r_capture.setLayoutParams(params);
		    param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		    
		    laytwo = new LinearLayout(ctx);
		    layone.setLayoutParams(param_layout);
		    laytwo.setLayoutParams(param_layout);
		  
		    layone.setOrientation(0);
		    laytwo.setOrientation(0);
		   
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   
		   GenrateViewsforGrid(image_uris.size());
		   
		   layone.addView(touch_views_list.get(0));
		   layone.addView(touch_views_list.get(1));
		   layone.addView(touch_views_list.get(2));
		   
		   laytwo.addView(touch_views_list.get(3));
		   laytwo.addView(touch_views_list.get(4));
		   
		   break;
	// Needs five entries. Two equal columns: views 0-2, then views 3 and 4.
	case 54:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(0);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		    
		    laytwo = new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		    laytwo.setLayoutParams(param_layout);
		   
		    layone.setOrientation(1);
		    laytwo.setOrientation(1);
		   
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   
		   GenrateViewsforGrid(image_uris.size());
		   
		layone.addView(touch_views_list.get(0));
		layone.addView(touch_views_list.get(1));
		layone.addView(touch_views_list.get(2));
		   
		   laytwo.addView(touch_views_list.get(3));
		   laytwo.addView(touch_views_list.get(4));
		   
		   break;
		   
	// Needs five entries. Three equal columns: view 0, views 1 and 2 stacked, then views 3 and 4
	// stacked.
	case 55:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(0);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		    
		    laytwo = new LinearLayout(ctx);
		    laythree= new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		    laytwo.setLayoutParams(param_layout);
		    laythree.setLayoutParams(param_layout);
		   
		    layone.setOrientation(0);
		    laytwo.setOrientation(1);
		    laythree.setOrientation(1);
		   
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   lay_r_capture.addView(laythree);
		   
		   GenrateViewsforGrid(image_uris.size());
				   
				   layone.addView(touch_views_list.get(0));
				   laytwo.addView(touch_views_list.get(1));
				   laytwo.addView(touch_views_list.get(2));
				   
				   laythree.addView(touch_views_list.get(3));
				   laythree.addView(touch_views_list.get(4));
				   
				   break;
	// Needs five entries. Three equal columns: views 0 and 1, views 2 and 3, then view 4.
	case 56:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(0);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		    
		    laytwo = new LinearLayout(ctx);
		    laythree= new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		    laytwo.setLayoutParams(param_layout);
		    laythree.setLayoutParams(param_layout);
		   
		    layone.setOrientation(1);
		    laytwo.setOrientation(1);
		    laythree.setOrientation(1);
		   
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   lay_r_capture.addView(laythree);
		   
		   GenrateViewsforGrid(image_uris.size());
		   layone.addView(touch_views_list.get(0));
		   layone.addView(touch_views_list.get(1));
		   
		   laytwo.addView(touch_views_list.get(2));
		   laytwo.addView(touch_views_list.get(3));
		   
		   laythree.addView(touch_views_list.get(4));
		   
		   break;
	// Needs five entries. Three equal rows: view 0, views 1 and 2, then views 3 and 4.
	case 57:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(1);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		    
		    laytwo = new LinearLayout(ctx);
		    laythree= new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		    laytwo.setLayoutParams(param_layout);
		    laythree.setLayoutParams(param_layout);
		   
		    layone.setOrientation(0);
		    laytwo.setOrientation(0);
		    laythree.setOrientation(0);
		   
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   lay_r_capture.addView(laythree);
		   
			   GenrateViewsforGrid(image_uris.size());
			   layone.addView(touch_views_list.get(0));
			   
			   laytwo.addView(touch_views_list.get(1));
			   laytwo.addView(touch_views_list.get(2));
			   
			   laythree.addView(touch_views_list.get(3));
			   laythree.addView(touch_views_list.get(4));
		   
		   break;
	// Needs five entries. Three equal rows: views 0 and 1, views 2 and 3, then view 4.
	case 58:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(1);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		    
		    laytwo = new LinearLayout(ctx);
		    laythree= new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		    laytwo.setLayoutParams(param_layout);
		    laythree.setLayoutParams(param_layout);
		   
		    layone.setOrientation(0);
		    laytwo.setOrientation(0);
		    laythree.setOrientation(0);
		   
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   lay_r_capture.addView(laythree);
		   
			   GenrateViewsforGrid(image_uris.size());
			   layone.addView(touch_views_list.get(0));
			   layone.addView(touch_views_list.get(1));
			   
			   laytwo.addView(touch_views_list.get(2));
			   laytwo.addView(touch_views_list.get(3));
			   
			   laythree.addView(touch_views_list.get(4));
			   
		   break;
	// Needs five entries. Three equal rows: views 0 and 1, view 2, then views 3 and 4. laytwo's
	// vertical orientation has no effect with one child.
	case 59:
				
				   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
				   lay_r_capture.setOrientation(1);
				   lay_r_capture.setLayoutParams(params);
				  param_layout = new LinearLayout.LayoutParams(
				            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
				   layone = new LinearLayout(ctx);
				    
				    laytwo = new LinearLayout(ctx);
				    laythree= new LinearLayout(ctx);
				   layone.setLayoutParams(param_layout);
				    laytwo.setLayoutParams(param_layout);
				    laythree.setLayoutParams(param_layout);
				   
				    layone.setOrientation(0);
				    laytwo.setOrientation(1);
				    laythree.setOrientation(0);
				   
				   lay_r_capture.addView(layone);
				   lay_r_capture.addView(laytwo);
				   lay_r_capture.addView(laythree);
				   
					   GenrateViewsforGrid(image_uris.size());
					   layone.addView(touch_views_list.get(0));
					   layone.addView(touch_views_list.get(1));
					   
					   laytwo.addView(touch_views_list.get(2));
					   
					   laythree.addView(touch_views_list.get(3));
					   laythree.addView(touch_views_list.get(4));
				   
				   break;
	// Needs five entries. Three equal columns: views 0 and 1, view 2, then views 3 and 4.
	case 60:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(0);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		    
		    laytwo = new LinearLayout(ctx);
		    laythree= new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		    laytwo.setLayoutParams(param_layout);
		    laythree.setLayoutParams(param_layout);
		   
		    layone.setOrientation(1);
		    laytwo.setOrientation(1);
		    laythree.setOrientation(1);
		   
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   lay_r_capture.addView(laythree);
		   
			   GenrateViewsforGrid(image_uris.size());
			   layone.addView(touch_views_list.get(0));
			   layone.addView(touch_views_list.get(1));
			   
			   laytwo.addView(touch_views_list.get(2));
			   
			   laythree.addView(touch_views_list.get(3));
			   laythree.addView(touch_views_list.get(4));
		   
		   break;
	// Needs five entries. Three equal rows: view 0, views 1-3, then view 4.
	case 61:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(1);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		    
		    laytwo = new LinearLayout(ctx);
		    laythree= new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		    laytwo.setLayoutParams(param_layout);
		    laythree.setLayoutParams(param_layout);
		   
		    layone.setOrientation(0);
		    laytwo.setOrientation(0);
		    laythree.setOrientation(0);
		   
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   lay_r_capture.addView(laythree);
		   
			   GenrateViewsforGrid(image_uris.size());
			   layone.addView(touch_views_list.get(0));
			   
			   laytwo.addView(touch_views_list.get(1));
			   laytwo.addView(touch_views_list.get(2));
			   laytwo.addView(touch_views_list.get(3));
			   
			   laythree.addView(touch_views_list.get(4));
		   
		   break;
	// Needs five entries. Three equal columns: view 0, views 1-3 stacked, then view 4.
	case 62:
				
				   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
				   lay_r_capture.setOrientation(0);
				   lay_r_capture.setLayoutParams(params);
				  param_layout = new LinearLayout.LayoutParams(
				            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
				   layone = new LinearLayout(ctx);
				    
				    laytwo = new LinearLayout(ctx);
				    laythree= new LinearLayout(ctx);
				   layone.setLayoutParams(param_layout);
				    laytwo.setLayoutParams(param_layout);
				    laythree.setLayoutParams(param_layout);
				   
				    layone.setOrientation(0);
				    laytwo.setOrientation(1);
				    laythree.setOrientation(0);
				   
				   lay_r_capture.addView(layone);
				   lay_r_capture.addView(laytwo);
				   lay_r_capture.addView(laythree);
				   
					   GenrateViewsforGrid(image_uris.size());
					   layone.addView(touch_views_list.get(0));
					  
					   laytwo.addView(touch_views_list.get(1));
					   laytwo.addView(touch_views_list.get(2));
					   laytwo.addView(touch_views_list.get(3));
					   
					   laythree.addView(touch_views_list.get(4));
				   
				   break;
				   
	// Needs five entries. Three equal rows: view 0, view 1, then views 2-4.
	case 63:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(1);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		    
		    laytwo = new LinearLayout(ctx);
		    laythree= new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		    laytwo.setLayoutParams(param_layout);
		    laythree.setLayoutParams(param_layout);
		   
		    layone.setOrientation(0);
		    laytwo.setOrientation(0);
		    laythree.setOrientation(0);
		   
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   lay_r_capture.addView(laythree);
		   
			   GenrateViewsforGrid(image_uris.size());
			   layone.addView(touch_views_list.get(0));
			   
			   laytwo.addView(touch_views_list.get(1));
			   
			   laythree.addView(touch_views_list.get(2));
			   laythree.addView(touch_views_list.get(3));
			   laythree.addView(touch_views_list.get(4));
		   
		   break;
	// Needs five entries. Three equal rows: views 0-2, view 3, then view 4.
	case 64:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(1);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		    
		    laytwo = new LinearLayout(ctx);
		    laythree= new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		    laytwo.setLayoutParams(param_layout);
		    laythree.setLayoutParams(param_layout);
		   
		    layone.setOrientation(0);
		    laytwo.setOrientation(0);
		    laythree.setOrientation(0);
		   
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   lay_r_capture.addView(laythree);
		   
			   GenrateViewsforGrid(image_uris.size());
			   layone.addView(touch_views_list.get(0));
			   layone.addView(touch_views_list.get(1));
			   
			   layone.addView(touch_views_list.get(2));
			 
			   laytwo.addView(touch_views_list.get(3));
			   laythree.addView(touch_views_list.get(4));
		   
		   break;
	// Needs five entries. Three equal columns: views 0-2 stacked, view 3, then view 4.
	case 65:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(0);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		    
		    laytwo = new LinearLayout(ctx);
		    laythree= new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		    laytwo.setLayoutParams(param_layout);
		    laythree.setLayoutParams(param_layout);
		   
		    layone.setOrientation(1);
		    laytwo.setOrientation(0);
		    laythree.setOrientation(0);
		   
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   lay_r_capture.addView(laythree);
		   
			   GenrateViewsforGrid(image_uris.size());
			   layone.addView(touch_views_list.get(0));
			   layone.addView(touch_views_list.get(1));
			   
			   layone.addView(touch_views_list.get(2));
			 
			   laytwo.addView(touch_views_list.get(3));
			   laythree.addView(touch_views_list.get(4));
		   
		   break;
	// Needs five entries. Three equal columns: view 0, view 1, then views 2-4 stacked.
	case 66:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(0);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		    
		    laytwo = new LinearLayout(ctx);
		    laythree= new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		    laytwo.setLayoutParams(param_layout);
		    laythree.setLayoutParams(param_layout);
		   
		    layone.setOrientation(1);
		    laytwo.setOrientation(0);
		    laythree.setOrientation(1);
		   
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   lay_r_capture.addView(laythree);
		   
			   GenrateViewsforGrid(image_uris.size());
			   layone.addView(touch_views_list.get(0));
			   
			   laytwo.addView(touch_views_list.get(1));
			   
			   laythree.addView(touch_views_list.get(2));
			   laythree.addView(touch_views_list.get(3));
			   laythree.addView(touch_views_list.get(4));
			 
		   break;
		   
	// Needs five entries. layone (weight 1, views 0 and 1) over laytwo (weight 2, views 2-4).
	// layone takes 2H/3.
	case 67:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(1);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		    layone.setOrientation(0);
		    
		    param_layout = new LinearLayout.LayoutParams(
			            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		   laytwo = new LinearLayout(ctx);
		    
		    laytwo.setLayoutParams(param_layout);
		    laytwo.setOrientation(0);
		   
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   
		   GenrateViewsforGrid(image_uris.size());
		   layone.addView(touch_views_list.get(0));
		   layone.addView(touch_views_list.get(1));
		   
		   laytwo.addView(touch_views_list.get(2));
		   laytwo.addView(touch_views_list.get(3));
		   laytwo.addView(touch_views_list.get(4));
		   break;
	// Needs five entries. layone (weight 1, views 0 and 1 stacked) beside laytwo (weight 2, views
	// 2-4). layone takes 2W/3.
	case 68:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(0);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		    layone.setOrientation(1);
		    
		    param_layout = new LinearLayout.LayoutParams(
			            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		   laytwo = new LinearLayout(ctx);
		    
		    laytwo.setLayoutParams(param_layout);
		    laytwo.setOrientation(1);
		   
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   
		   GenrateViewsforGrid(image_uris.size());
		   layone.addView(touch_views_list.get(0));
		   layone.addView(touch_views_list.get(1));
		   
		   laytwo.addView(touch_views_list.get(2));
		   laytwo.addView(touch_views_list.get(3));
		   laytwo.addView(touch_views_list.get(4));

		   break;
	// Needs five entries. layone (weight 2, views 0-2) over laytwo (weight 1, views 3 and 4).
	// layone takes H/3.
	case 69:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(1);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		   layone = new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		    layone.setOrientation(0);
		    
		    param_layout = new LinearLayout.LayoutParams(
			            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   laytwo = new LinearLayout(ctx);
		    
		    laytwo.setLayoutParams(param_layout);
		    laytwo.setOrientation(0);
		   
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   
		   GenrateViewsforGrid(image_uris.size());
		   layone.addView(touch_views_list.get(0));
		   layone.addView(touch_views_list.get(1));
		   
		   layone.addView(touch_views_list.get(2));
		   laytwo.addView(touch_views_list.get(3));
		   laytwo.addView(touch_views_list.get(4));
		     
		   break;

	// Needs five entries. layone (weight 2, views 0-2 stacked) beside laytwo (weight 1, views 3
	// and 4). layone takes W/3.
	case 70:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(0);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		   layone = new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		    layone.setOrientation(1);
		    
		    param_layout = new LinearLayout.LayoutParams(
			            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   laytwo = new LinearLayout(ctx);
		    
		    laytwo.setLayoutParams(param_layout);
		    laytwo.setOrientation(1);
		   
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   
		   GenrateViewsforGrid(image_uris.size());
		   layone.addView(touch_views_list.get(0));
		   layone.addView(touch_views_list.get(1));
		   
		   layone.addView(touch_views_list.get(2));
		   laytwo.addView(touch_views_list.get(3));
		   laytwo.addView(touch_views_list.get(4));
		     
		   break;
		   
	// layone (weight 1) over laytwo (weight 2), so the top row takes 2H/3. Only view 1 gets second
	// argument 2.
	case 71:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(1);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		    layone.setOrientation(0);
		    
		    param_layout = new LinearLayout.LayoutParams(
			            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		   laytwo = new LinearLayout(ctx);
		    
		    laytwo.setLayoutParams(param_layout);
		    laytwo.setOrientation(0);
		   
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		  
		   layone.addView(GenrateTouchView(0,1));
		   layone.addView(GenrateTouchView(1,2));
		   
		   laytwo.addView(GenrateTouchView(2,1));
		   laytwo.addView(GenrateTouchView(3,1));
		   laytwo.addView(GenrateTouchView(4,1));
		   
		   break;
	// layone (weight 2) beside laytwo (weight 1), so the left column takes W/3. Only view 4 gets
	// second argument 2.
	case 72:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(0);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		   layone = new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		    layone.setOrientation(1);
		    
		    param_layout = new LinearLayout.LayoutParams(
			            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   laytwo = new LinearLayout(ctx);
		    
		    laytwo.setLayoutParams(param_layout);
		    laytwo.setOrientation(1);
		   
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		  
		   layone.addView(GenrateTouchView(0,1));
		   layone.addView(GenrateTouchView(1,1));
		   layone.addView(GenrateTouchView(2,1));
		   
		   laytwo.addView(GenrateTouchView(3,1));
		   laytwo.addView(GenrateTouchView(4,2));
		   
		   break;  
	// layone (weight 2) over laytwo (weight 1), so the top row takes H/3. Only view 3 gets second
	// argument 2.
	case 73:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(1);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		   layone = new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		    layone.setOrientation(0);
		    
		    param_layout = new LinearLayout.LayoutParams(
			            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   laytwo = new LinearLayout(ctx);
		    
		    laytwo.setLayoutParams(param_layout);
		    laytwo.setOrientation(0);
		   
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		  
		   layone.addView(GenrateTouchView(0,1));
		   layone.addView(GenrateTouchView(1,1));
		   layone.addView(GenrateTouchView(2,1));
		   
		   laytwo.addView(GenrateTouchView(3,2));
		   laytwo.addView(GenrateTouchView(4,1));
		   
		   break;  
	// layone (weight 1) beside laytwo (weight 2), so the left column takes 2W/3. Only view 0 gets
	// second argument 2.
	case 74:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(0);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		    layone.setOrientation(1);
		    
		    param_layout = new LinearLayout.LayoutParams(
			            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		   laytwo = new LinearLayout(ctx);
		    
		    laytwo.setLayoutParams(param_layout);
		    laytwo.setOrientation(1);
		   
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		  
		   layone.addView(GenrateTouchView(0,2));
		   layone.addView(GenrateTouchView(1,1));
		   
		   laytwo.addView(GenrateTouchView(2,1));
		   laytwo.addView(GenrateTouchView(3,1));
		   laytwo.addView(GenrateTouchView(4,1));
		   
		   break; 
	// layone (weight 1) over laytwo (weight 2), so the top row takes 2H/3. Only view 0 gets second
	// argument 2.
	case 75:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(1);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		    layone.setOrientation(0);
		    
		    param_layout = new LinearLayout.LayoutParams(
			            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		   laytwo = new LinearLayout(ctx);
		    
		    laytwo.setLayoutParams(param_layout);
		    laytwo.setOrientation(0);
		   
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		  
		   layone.addView(GenrateTouchView(0,2));
		   layone.addView(GenrateTouchView(1,1));
		   
		   laytwo.addView(GenrateTouchView(2,1));
		   laytwo.addView(GenrateTouchView(3,1));
		   laytwo.addView(GenrateTouchView(4,1));
		   
		   break;
		   
	// layone (weight 2) beside laytwo (weight 1), so the left column takes W/3. Only view 3 gets
	// second argument 2.
	case 76:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(0);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		   layone = new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		    layone.setOrientation(1);
		    
		    param_layout = new LinearLayout.LayoutParams(
			            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   laytwo = new LinearLayout(ctx);
		    
		    laytwo.setLayoutParams(param_layout);
		    laytwo.setOrientation(1);
		   
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		  
		   layone.addView(GenrateTouchView(0,1));
		   layone.addView(GenrateTouchView(1,1));
		   layone.addView(GenrateTouchView(2,1));
		   
		   laytwo.addView(GenrateTouchView(3,2));
		   laytwo.addView(GenrateTouchView(4,1));
		   break;
	// layone (weight 2) over laytwo (weight 1), so the top row takes H/3. Only view 4 gets second
	// argument 2.
	case 77:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(1);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		   layone = new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		    layone.setOrientation(0);
		    
		    param_layout = new LinearLayout.LayoutParams(
			            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   laytwo = new LinearLayout(ctx);
		    
		    laytwo.setLayoutParams(param_layout);
		    laytwo.setOrientation(0);
		   
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		  
		   layone.addView(GenrateTouchView(0,1));
		   layone.addView(GenrateTouchView(1,1));
		   layone.addView(GenrateTouchView(2,1));
		   
		   laytwo.addView(GenrateTouchView(3,1));
		   laytwo.addView(GenrateTouchView(4,2));
		   break;
	// layone (weight 1) beside laytwo (weight 2), so the left column takes 2W/3. Only view 1 gets
	// second argument 2.
	case 78:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(0);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		    layone.setOrientation(1);
		    
		    param_layout = new LinearLayout.LayoutParams(
			            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		   laytwo = new LinearLayout(ctx);
		    
		    laytwo.setLayoutParams(param_layout);
		    laytwo.setOrientation(1);
		   
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		  
		   layone.addView(GenrateTouchView(0,1));
		   layone.addView(GenrateTouchView(1,2));
		   
		   laytwo.addView(GenrateTouchView(2,1));
		   laytwo.addView(GenrateTouchView(3,1));
		   laytwo.addView(GenrateTouchView(4,1));
		   
		   break;
	// layone (weight 2, views 0 and 1) beside laytwo (weight 1), so the left column takes W/3.
	// laytwo stacks view 2 over laythree, and laythree holds views 3 and 4 side by side.
	case 79:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(0);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		   layone = new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		    layone.setOrientation(1);
		    
		    param_layout = new LinearLayout.LayoutParams(
			            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   laytwo = new LinearLayout(ctx);
		   laytwo.setLayoutParams(param_layout);
		    laytwo.setOrientation(1);
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   
		   // laythree's weight 2 is measured inside laytwo, against view 2, not against layone.
		   param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		   laythree = new LinearLayout(ctx);
		   laythree.setLayoutParams(param_layout);
		    laythree.setOrientation(0);
		    
		   layone.addView(GenrateTouchView(0,1));
		   layone.addView(GenrateTouchView(1,1));
		   
		   laytwo.addView(GenrateTouchView(2,1));
		   laytwo.addView(laythree);
		   
		   laythree.addView(GenrateTouchView(3,1));
		   laythree.addView(GenrateTouchView(4,1));
		   
		   break;
	// layone (weight 2, views 0 and 1) over laytwo (weight 1), so the top row takes H/3. laytwo
	// puts laythree (views 3 and 4 stacked) before view 2.
	case 80:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(1);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		   layone = new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		    layone.setOrientation(0);
		    
		    param_layout = new LinearLayout.LayoutParams(
			            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   laytwo = new LinearLayout(ctx);
		   laytwo.setLayoutParams(param_layout);
		    laytwo.setOrientation(0);
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   
		   param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		   laythree = new LinearLayout(ctx);
		   laythree.setLayoutParams(param_layout);
		    laythree.setOrientation(1);
		    
		   layone.addView(GenrateTouchView(0,1));
		   layone.addView(GenrateTouchView(1,1));
		   
		   laytwo.addView(laythree);
		   laytwo.addView(GenrateTouchView(2,1));
		   
		   laythree.addView(GenrateTouchView(3,1));
		   laythree.addView(GenrateTouchView(4,1));
		   
		   break;
		   
	// layone (weight 1) beside laytwo (weight 2, views 1 and 2), so the left column takes 2W/3.
	case 81:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(0);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		    layone.setOrientation(1);
		    
		    param_layout = new LinearLayout.LayoutParams(
			            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		   laytwo = new LinearLayout(ctx);
		   laytwo.setLayoutParams(param_layout);
		    laytwo.setOrientation(1);
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   
		   param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		   laythree = new LinearLayout(ctx);
		   laythree.setLayoutParams(param_layout);
		    laythree.setOrientation(0);
		    
		   // laythree goes before view 0, so views 3 and 4 appear above view 0; the first argument
		   // does not follow screen order.
		   layone.addView(laythree);
		   layone.addView(GenrateTouchView(0,1));
		  
		   laytwo.addView(GenrateTouchView(1,1));
		   laytwo.addView(GenrateTouchView(2,1));
		  
		   laythree.addView(GenrateTouchView(3,1));
		   laythree.addView(GenrateTouchView(4,1));
		   
		   break;
		  
	// layone (weight 1) over laytwo (weight 2, views 1 and 2), so the top row takes 2H/3. The top
	// row has view 0, then laythree with views 3 and 4 stacked.
	case 82:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(1);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		    layone.setOrientation(0);
		    
		    param_layout = new LinearLayout.LayoutParams(
			            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		   laytwo = new LinearLayout(ctx);
		   laytwo.setLayoutParams(param_layout);
		    laytwo.setOrientation(0);
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   
		   param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		   laythree = new LinearLayout(ctx);
		   laythree.setLayoutParams(param_layout);
		    laythree.setOrientation(1);
		    
		   layone.addView(GenrateTouchView(0,1));
		   layone.addView(laythree);
		  		  
		   laytwo.addView(GenrateTouchView(1,1));
		   laytwo.addView(GenrateTouchView(2,1));
		  
		   laythree.addView(GenrateTouchView(3,1));
		   laythree.addView(GenrateTouchView(4,1));
		   
		   break;
		   
	// Same as case 79 except that laytwo puts laythree (views 3 and 4) above view 2.
	case 83:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(0);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		   layone = new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		    layone.setOrientation(1);
		    
		    param_layout = new LinearLayout.LayoutParams(
			            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   laytwo = new LinearLayout(ctx);
		   laytwo.setLayoutParams(param_layout);
		    laytwo.setOrientation(1);
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   
		   param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		   laythree = new LinearLayout(ctx);
		   laythree.setLayoutParams(param_layout);
		    laythree.setOrientation(0);
		    
		   layone.addView(GenrateTouchView(0,1));
		   layone.addView(GenrateTouchView(1,1));
		   
		   laytwo.addView(laythree);
		   laytwo.addView(GenrateTouchView(2,1));
		   
		   laythree.addView(GenrateTouchView(3,1));
		   laythree.addView(GenrateTouchView(4,1));
		   break;
		   
	// Same as case 80 except that laytwo puts view 2 before laythree (views 3 and 4).
	case 84:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(1);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		   layone = new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		    layone.setOrientation(0);
		    
		    param_layout = new LinearLayout.LayoutParams(
			            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   laytwo = new LinearLayout(ctx);
		   laytwo.setLayoutParams(param_layout);
		    laytwo.setOrientation(0);
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   
		   param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		   laythree = new LinearLayout(ctx);
		   laythree.setLayoutParams(param_layout);
		   laythree.setOrientation(1);
		    
		   layone.addView(GenrateTouchView(0,1));
		   layone.addView(GenrateTouchView(1,1));
		   
		   laytwo.addView(GenrateTouchView(2,1));
		   laytwo.addView(laythree);
		   
		   laythree.addView(GenrateTouchView(3,1));
		   laythree.addView(GenrateTouchView(4,1));
		   break;
		   
	// Same weights as case 81, but layone stacks view 0 above laythree (views 3 and 4).
	case 85:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(0);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		    layone.setOrientation(1);
		    
		    param_layout = new LinearLayout.LayoutParams(
			            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		   laytwo = new LinearLayout(ctx);
		   laytwo.setLayoutParams(param_layout);
		    laytwo.setOrientation(1);
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   
		   param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		   laythree = new LinearLayout(ctx);
		   laythree.setLayoutParams(param_layout);
		    laythree.setOrientation(0);
		    
		   layone.addView(GenrateTouchView(0,1));
		   layone.addView(laythree);
		   
		   laytwo.addView(GenrateTouchView(1,1));
		   laytwo.addView(GenrateTouchView(2,1));
		   
		   laythree.addView(GenrateTouchView(3,1));
		   laythree.addView(GenrateTouchView(4,1));
		   
		   break;
	// Same weights as case 82, but layone puts laythree (views 3 and 4) before view 0.
	case 86:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(1);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		    layone.setOrientation(0);
		    
		    param_layout = new LinearLayout.LayoutParams(
			            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		   laytwo = new LinearLayout(ctx);
		   laytwo.setLayoutParams(param_layout);
		    laytwo.setOrientation(0);
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   
		   param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		   laythree = new LinearLayout(ctx);
		   laythree.setLayoutParams(param_layout);
		    laythree.setOrientation(1);
		    
		   layone.addView(laythree);
		   layone.addView(GenrateTouchView(0,1));
		  
		   laytwo.addView(GenrateTouchView(1,1));
		   laytwo.addView(GenrateTouchView(2,1));
		  
		   laythree.addView(GenrateTouchView(3,1));
		   laythree.addView(GenrateTouchView(4,1));
		  
		   break;
		   
	// Three equal columns: views 0 and 1, view 2, views 3 and 4. Views 0 and 4 get second argument
	// 2.
	case 87:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(0);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    
		    layone.setOrientation(1);
		    
		    laytwo = new LinearLayout(ctx);
		    
		    laytwo.setLayoutParams(param_layout);
		    laythree = new LinearLayout(ctx);
		    laythree.setLayoutParams(param_layout);
		    laytwo.setOrientation(1);
		    laythree.setOrientation(1);
		  
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   lay_r_capture.addView(laythree);
		   
		   layone.addView(GenrateTouchView(0,2));
		   layone.addView(GenrateTouchView(1,1));
		   
		   laytwo.addView(GenrateTouchView(2,1));
		   
		   laythree.addView(GenrateTouchView(3,1));
		   laythree.addView(GenrateTouchView(4,2));
		   
		   break;
	// Three equal columns as in case 87; here views 1 and 3 get second argument 2.
	case 88:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(0);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    
		    layone.setOrientation(1);
		    
		    laytwo = new LinearLayout(ctx);
		    
		    laytwo.setLayoutParams(param_layout);
		    laythree = new LinearLayout(ctx);
		    laythree.setLayoutParams(param_layout);
		    laytwo.setOrientation(1);
		    laythree.setOrientation(1);
		  
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   lay_r_capture.addView(laythree);
		   
		   layone.addView(GenrateTouchView(0,1));
		   layone.addView(GenrateTouchView(1,2));
		   
		   laytwo.addView(GenrateTouchView(2,1));
		   
		   laythree.addView(GenrateTouchView(3,2));
		   laythree.addView(GenrateTouchView(4,1));
		   
		   break;
	// Same arrangement as case 88, but in three rows.
	case 89:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(1);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    
		    layone.setOrientation(0);
		    
		    laytwo = new LinearLayout(ctx);
		    
		    laytwo.setLayoutParams(param_layout);
		    laythree = new LinearLayout(ctx);
		    laythree.setLayoutParams(param_layout);
		    laytwo.setOrientation(0);
		    laythree.setOrientation(0);
		  
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   lay_r_capture.addView(laythree);
		   
		   layone.addView(GenrateTouchView(0,1));
		   layone.addView(GenrateTouchView(1,2));
		   
		   laytwo.addView(GenrateTouchView(2,1));
		   
		   laythree.addView(GenrateTouchView(3,2));
		   laythree.addView(GenrateTouchView(4,1));
		   
		   break;
	
	// Same arrangement as case 87, but in three rows.
	case 90:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(1);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    
		    layone.setOrientation(0);
		    
		    laytwo = new LinearLayout(ctx);
		    
		    laytwo.setLayoutParams(param_layout);
		    laythree = new LinearLayout(ctx);
		    laythree.setLayoutParams(param_layout);
		    laytwo.setOrientation(0);
		    laythree.setOrientation(0);
		  
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   lay_r_capture.addView(laythree);
		   
		   layone.addView(GenrateTouchView(0,2));
		   layone.addView(GenrateTouchView(1,1));
		   
		   laytwo.addView(GenrateTouchView(2,1));
		   
		   laythree.addView(GenrateTouchView(3,1));
		   laythree.addView(GenrateTouchView(4,2));
		   
		   break;
	// layone (weight 1, view 0) over laytwo (weight 2, views 1-4), so the top row takes 2H/3.
	case 91:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(1);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    
		    layone.setOrientation(0);
		    
		    param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		    laytwo = new LinearLayout(ctx);
		    
		    laytwo.setLayoutParams(param_layout);
		   
		    laytwo.setOrientation(0);
		  
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   
		   layone.addView(GenrateTouchView(0,1));
		  
		   laytwo.addView(GenrateTouchView(1,1));
		   laytwo.addView(GenrateTouchView(2,1));
		   laytwo.addView(GenrateTouchView(3,1));
		   laytwo.addView(GenrateTouchView(4,1));
		   
		   break;
	// layone (weight 1, view 0) beside laytwo (weight 2, views 1-4 stacked), so the left column
	// takes 2W/3.
	case 92:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(0);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    
		    layone.setOrientation(1);
		    
		    param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		    laytwo = new LinearLayout(ctx);
		    
		    laytwo.setLayoutParams(param_layout);
		   
		    laytwo.setOrientation(1);
		  
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		  
		   layone.addView(GenrateTouchView(0,1));
		  
		   laytwo.addView(GenrateTouchView(1,1));
		   laytwo.addView(GenrateTouchView(2,1));
		   laytwo.addView(GenrateTouchView(3,1));
		   laytwo.addView(GenrateTouchView(4,1));
		  
		   break;
	// layone (weight 2, views 0-3) over laytwo (weight 1, view 4), so the top row takes H/3.
	case 93:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(1);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    
		    layone.setOrientation(0);
		    
		    param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		    laytwo = new LinearLayout(ctx);
		    
		    laytwo.setLayoutParams(param_layout);
		   
		    laytwo.setOrientation(0);
		  
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   
		   layone.addView(GenrateTouchView(0,1));
		   layone.addView(GenrateTouchView(1,1));
		   layone.addView(GenrateTouchView(2,1));
		   layone.addView(GenrateTouchView(3,1));
		   
		   laytwo.addView(GenrateTouchView(4,1));
		  
		   break;
	
	// Needs five entries. layone (weight 2, views 0-3 stacked) beside laytwo (weight 1, view 4),
	// so the left column takes W/3.
	case 94:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(0);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    
		    layone.setOrientation(1);
		    
		    param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		    laytwo = new LinearLayout(ctx);
		    
		    laytwo.setLayoutParams(param_layout);
		   
		    laytwo.setOrientation(1);
		  
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   GenrateViewsforGrid(image_uris.size());
		   
		   layone.addView(touch_views_list.get(0));
		   layone.addView(touch_views_list.get(1));
		   layone.addView(touch_views_list.get(2));
		   
		   layone.addView(touch_views_list.get(3));
		   laytwo.addView(touch_views_list.get(4));
		   break;
		   
	// Needs six entries. Two equal columns of three stacked views each.
	case 95:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(0);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    
		    layone.setOrientation(1);
		    
		    laytwo = new LinearLayout(ctx);
		    
		    laytwo.setLayoutParams(param_layout);
		   
		    laytwo.setOrientation(1);
		  
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   GenrateViewsforGrid(image_uris.size());
		   
		   layone.addView(touch_views_list.get(0));
		   layone.addView(touch_views_list.get(1));
		   layone.addView(touch_views_list.get(2));
		   
		   laytwo.addView(touch_views_list.get(3));
		   laytwo.addView(touch_views_list.get(4));
		   laytwo.addView(touch_views_list.get(5));
		   
		   break;
		   
	// Needs six entries. Two equal rows of three views each.
	case 96:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(1);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    
		    layone.setOrientation(0);
		    
		    laytwo = new LinearLayout(ctx);
		    
		    laytwo.setLayoutParams(param_layout);
		   
		    laytwo.setOrientation(0);
		  
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   GenrateViewsforGrid(image_uris.size());
		   
		   layone.addView(touch_views_list.get(0));
		   layone.addView(touch_views_list.get(1));
		   layone.addView(touch_views_list.get(2));
		   
		   laytwo.addView(touch_views_list.get(3));
		   laytwo.addView(touch_views_list.get(4));
		   laytwo.addView(touch_views_list.get(5));
		 
		   break;
		   
	// layone (weight 2, views 0-2) over laytwo (weight 1), so the top row takes H/3. laytwo puts
	// laythree (views 4 and 5 stacked) before view 3.
	case 97:
	
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(1);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    
		    layone.setOrientation(0);
		    
		    param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		    laytwo = new LinearLayout(ctx);
		    
		    laytwo.setLayoutParams(param_layout);
		   
		    laytwo.setOrientation(0);
		    lay_r_capture.addView(layone);
		    lay_r_capture.addView(laytwo);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		    laythree = new LinearLayout(ctx);
		    
		    laythree.setLayoutParams(param_layout);
		   
		    laythree.setOrientation(1);
		    
		   layone.addView(GenrateTouchView(0,1));
		   layone.addView(GenrateTouchView(1,1));
		   layone.addView(GenrateTouchView(2,1));
		 
		   laytwo.addView(laythree);
		   laytwo.addView(GenrateTouchView(3,1));
		  
		  laythree.addView(GenrateTouchView(4,1)); 
		  laythree.addView(GenrateTouchView(5,1));
		   
		   break;
		   
	// layone (weight 1) beside laytwo (weight 2, views 1-3), so the left column takes 2W/3. layone
	// stacks laythree (views 4 and 5) above view 0.
	case 98:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(0);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    
		    layone.setOrientation(1);
		    
		    param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		    laytwo = new LinearLayout(ctx);
		    
		    laytwo.setLayoutParams(param_layout);
		   
		    laytwo.setOrientation(1);
		    lay_r_capture.addView(layone);
		    lay_r_capture.addView(laytwo);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		    laythree = new LinearLayout(ctx);
		    
		    laythree.setLayoutParams(param_layout);
		   
		    laythree.setOrientation(0);
		    
		   layone.addView(laythree);
		   layone.addView(GenrateTouchView(0,1));
		   
		   laytwo.addView(GenrateTouchView(1,1));
		   laytwo.addView(GenrateTouchView(2,1));
		   laytwo.addView(GenrateTouchView(3,1));
		  
		  laythree.addView(GenrateTouchView(4,1));
		  laythree.addView(GenrateTouchView(5,1));
		  
		   break;
	// layone (weight 1) over laytwo (weight 2, views 1-3), so the top row takes 2H/3. layone has
	// view 0, then laythree with views 4 and 5 stacked.
	case 99:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(1);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    
		    layone.setOrientation(0);
		    
		    param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		    laytwo = new LinearLayout(ctx);
		    
		    laytwo.setLayoutParams(param_layout);
		   
		    laytwo.setOrientation(0);
		    lay_r_capture.addView(layone);
		    lay_r_capture.addView(laytwo);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		    laythree = new LinearLayout(ctx);
		    
		    laythree.setLayoutParams(param_layout);
		   
		    laythree.setOrientation(1);
		  
		   layone.addView(GenrateTouchView(0,1));
		   layone.addView(laythree);
		   
		   laytwo.addView(GenrateTouchView(1,1));
		   laytwo.addView(GenrateTouchView(2,1));
		   laytwo.addView(GenrateTouchView(3,1));
		  
		  laythree.addView(GenrateTouchView(4,1));
		  laythree.addView(GenrateTouchView(5,1));
		  
		   break;
		  
	// layone (weight 2, views 0-2) beside laytwo (weight 1), so the left column takes W/3. laytwo
	// stacks view 3 above laythree (views 4 and 5).
	case 100:
		 params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(0);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    
		    layone.setOrientation(1);
		    
		    param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		    laytwo = new LinearLayout(ctx);
		    
		    laytwo.setLayoutParams(param_layout);
		   
		    laytwo.setOrientation(1);
		    lay_r_capture.addView(layone);
		    lay_r_capture.addView(laytwo);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		    laythree = new LinearLayout(ctx);
		    
		    laythree.setLayoutParams(param_layout);
		   
		    laythree.setOrientation(0);
		  
		   layone.addView(GenrateTouchView(0,1));
		   layone.addView(GenrateTouchView(1,1));
		   layone.addView(GenrateTouchView(2,1));
		 
		   laytwo.addView(GenrateTouchView(3,1));
		   laytwo.addView(laythree);
		   
		  laythree.addView(GenrateTouchView(4,1));
		  laythree.addView(GenrateTouchView(5,1));
		   
		   break;
		   
	// Needs six entries. Three equal rows: view 0, views 1 and 2, then views 3-5. All three rows
	// share one params object.
	case 101:
		
				   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
				   lay_r_capture.setOrientation(1);
				   lay_r_capture.setLayoutParams(params);
				  param_layout = new LinearLayout.LayoutParams(
				            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
				   layone = new LinearLayout(ctx);
				  
				    layone.setLayoutParams(param_layout);
				    
				    layone.setOrientation(0);
				    
				   laytwo = new LinearLayout(ctx);
				  
				    laytwo.setLayoutParams(param_layout);
				    
				    laytwo.setOrientation(0);
				    lay_r_capture.addView(layone);
				    lay_r_capture.addView(laytwo);
				  
				    laythree = new LinearLayout(ctx);
				    
				    laythree.setLayoutParams(param_layout);
				   
				    laythree.setOrientation(0);
				    
				    lay_r_capture.addView(laythree);
				
				    GenrateViewsforGrid(image_uris.size());
						   layone.addView(touch_views_list.get(0));
						   laytwo.addView(touch_views_list.get(1));
						   
						   laytwo.addView(touch_views_list.get(2));
						  
						   laythree.addView(touch_views_list.get(3));
						   laythree.addView(touch_views_list.get(4));
						   laythree.addView(touch_views_list.get(5));
				   
				   break;
	// Needs six entries. Three equal columns: views 0-2, views 3 and 4, then view 5.
	case 102:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(0);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    
		    layone.setOrientation(1);
		    
		   laytwo = new LinearLayout(ctx);
		  
		    laytwo.setLayoutParams(param_layout);
		    
		    laytwo.setOrientation(1);
		    lay_r_capture.addView(layone);
		    lay_r_capture.addView(laytwo);
		  
		    laythree = new LinearLayout(ctx);
		    
		    laythree.setLayoutParams(param_layout);
		   
		    laythree.setOrientation(1);
		    
		    lay_r_capture.addView(laythree);
		
		    GenrateViewsforGrid(image_uris.size());
				   layone.addView(touch_views_list.get(0));
				   layone.addView(touch_views_list.get(1));
				   layone.addView(touch_views_list.get(2));
				   
				   laytwo.addView(touch_views_list.get(3));
				   laytwo.addView(touch_views_list.get(4));
				  
				   laythree.addView(touch_views_list.get(5));
				   
				   break;   
				   
	// Needs six entries. Three equal rows: views 0-2, views 3 and 4, then view 5.
	case 103:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(1);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    
		    layone.setOrientation(0);
		    
		   laytwo = new LinearLayout(ctx);
		  
		    laytwo.setLayoutParams(param_layout);
		    
		    laytwo.setOrientation(0);
		   
		    lay_r_capture.addView(layone);
		    lay_r_capture.addView(laytwo);
		  
		    laythree = new LinearLayout(ctx);
		    
		    laythree.setLayoutParams(param_layout);
		   
		    laythree.setOrientation(0);
		    
		    lay_r_capture.addView(laythree);
		
		    GenrateViewsforGrid(image_uris.size());
				   layone.addView(touch_views_list.get(0));
				   layone.addView(touch_views_list.get(1));
				   layone.addView(touch_views_list.get(2));
				   
				   laytwo.addView(touch_views_list.get(3));
				   laytwo.addView(touch_views_list.get(4));
				  
				   laythree.addView(touch_views_list.get(5));
				   
				   break;
				   
	// Needs six entries. Three equal columns: view 0, views 1 and 2, then views 3-5.
	case 104:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(0);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    
		    layone.setOrientation(1);
		    
		   laytwo = new LinearLayout(ctx);
		  
		    laytwo.setLayoutParams(param_layout);
		    
		    laytwo.setOrientation(1);
		   
		    lay_r_capture.addView(layone);
		    lay_r_capture.addView(laytwo);
		  
		    laythree = new LinearLayout(ctx);
		    
		    laythree.setLayoutParams(param_layout);
		   
		    laythree.setOrientation(1);
		    
		    lay_r_capture.addView(laythree);
		
		    GenrateViewsforGrid(image_uris.size());
				   layone.addView(touch_views_list.get(0));
				   
				   laytwo.addView(touch_views_list.get(1));
				   laytwo.addView(touch_views_list.get(2));
				  
				   laythree.addView(touch_views_list.get(3));
				   laythree.addView(touch_views_list.get(4));
				   laythree.addView(touch_views_list.get(5));
				   
				   break;
	    
	// Three equal rows of two views each; views 1 and 4 get second argument 2.
	case 105:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(1);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    
		    layone.setOrientation(0);
		    
		    laytwo = new LinearLayout(ctx);
		 
		    laytwo.setLayoutParams(param_layout);
		    
		    laytwo.setOrientation(0);
		    laythree = new LinearLayout(ctx);
			    
			    laythree.setLayoutParams(param_layout);
			   
			    laythree.setOrientation(0);
			    
			    lay_r_capture.addView(layone);
			    lay_r_capture.addView(laytwo);
			    lay_r_capture.addView(laythree);
			   
			    layone.addView(GenrateTouchView(0,1));
			    layone.addView(GenrateTouchView(1,2));
			   
		    laytwo.addView(GenrateTouchView(2,1));
		    laytwo.addView(GenrateTouchView(3,1));
		  
		    laythree.addView(GenrateTouchView(4,2));
		    laythree.addView(GenrateTouchView(5,1));
			   
				   break;
	// Three equal columns of two views each; views 0 and 5 get second argument 2.
	case 106:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(0);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    
		    layone.setOrientation(1);
		    
		    laytwo = new LinearLayout(ctx);
		 
		    laytwo.setLayoutParams(param_layout);
		    
		    laytwo.setOrientation(1);
		    laythree = new LinearLayout(ctx);
			    
			    laythree.setLayoutParams(param_layout);
			   
			    laythree.setOrientation(1);
			    
			    lay_r_capture.addView(layone);
			    lay_r_capture.addView(laytwo);
			    lay_r_capture.addView(laythree);
			   
			    layone.addView(GenrateTouchView(0,2));
			    layone.addView(GenrateTouchView(1,1));
			   
		    laytwo.addView(GenrateTouchView(2,1));
		    laytwo.addView(GenrateTouchView(3,1));
		  
		    laythree.addView(GenrateTouchView(4,1));
		    laythree.addView(GenrateTouchView(5,2));
			   
				   break;
				   
	// Same arrangement as case 106, but in three rows.
	case 107:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(1);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    
		    layone.setOrientation(0);
		    
		    laytwo = new LinearLayout(ctx);
		 
		    laytwo.setLayoutParams(param_layout);
		    
		    laytwo.setOrientation(0);
		    laythree = new LinearLayout(ctx);
			    
			    laythree.setLayoutParams(param_layout);
			   
			    laythree.setOrientation(0);
			    
			    lay_r_capture.addView(layone);
			    lay_r_capture.addView(laytwo);
			    lay_r_capture.addView(laythree);
			  
			    layone.addView(GenrateTouchView(0,2));
			    layone.addView(GenrateTouchView(1,1));
			   
		    laytwo.addView(GenrateTouchView(2,1));
		    laytwo.addView(GenrateTouchView(3,1));
		  
		    laythree.addView(GenrateTouchView(4,1));
		    laythree.addView(GenrateTouchView(5,2));
			   
				   break;
			   
	// Same arrangement as case 105, but in three columns.
	case 108:
		
		 params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(0);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    
		    layone.setOrientation(1);
		   
		    laytwo = new LinearLayout(ctx);
		 
		    laytwo.setLayoutParams(param_layout);
		    
		    laytwo.setOrientation(1);
		    laythree = new LinearLayout(ctx);
			    
			    laythree.setLayoutParams(param_layout);
			   
			    laythree.setOrientation(1);
			    
			    lay_r_capture.addView(layone);
			    lay_r_capture.addView(laytwo);
			    lay_r_capture.addView(laythree);
			  
			    layone.addView(GenrateTouchView(0,1));
			    layone.addView(GenrateTouchView(1,2));
			   
		    laytwo.addView(GenrateTouchView(2,1));
		    laytwo.addView(GenrateTouchView(3,1));
		  
		    laythree.addView(GenrateTouchView(4,2));
		    laythree.addView(GenrateTouchView(5,1));
			   
				   break;
	// Three equal rows of two views each; views 0, 3 and 4 get second argument 2.
	case 109:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(1);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    
		    layone.setOrientation(0);
		    laytwo = new LinearLayout(ctx);
			 
			    laytwo.setLayoutParams(param_layout);
			    
			    laytwo.setOrientation(0);
			    laythree = new LinearLayout(ctx);
				    
				    laythree.setLayoutParams(param_layout);
				   
				    laythree.setOrientation(0);
				    
				    lay_r_capture.addView(layone);
				    lay_r_capture.addView(laytwo);
				    lay_r_capture.addView(laythree);
				  
				    layone.addView(GenrateTouchView(0,2));
				    layone.addView(GenrateTouchView(1,1));
				   
			    laytwo.addView(GenrateTouchView(2,1));
			    laytwo.addView(GenrateTouchView(3,2));
			  
			    laythree.addView(GenrateTouchView(4,2));
			    laythree.addView(GenrateTouchView(5,1));
				   
				   break;
				   
	// Three equal rows of two views each; views 1, 2 and 5 get second argument 2.
	case 110:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(1);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    
		    layone.setOrientation(0);
		    laytwo = new LinearLayout(ctx);
			 
			    laytwo.setLayoutParams(param_layout);
			    
			    laytwo.setOrientation(0);
			    laythree = new LinearLayout(ctx);
				    
				    laythree.setLayoutParams(param_layout);
				   
				    laythree.setOrientation(0);
				    
				    lay_r_capture.addView(layone);
				    lay_r_capture.addView(laytwo);
				    lay_r_capture.addView(laythree);
				  
				    layone.addView(GenrateTouchView(0,1));
				    layone.addView(GenrateTouchView(1,2));
				   
			    laytwo.addView(GenrateTouchView(2,2));
			    laytwo.addView(GenrateTouchView(3,1));
			  
			    laythree.addView(GenrateTouchView(4,1));
			    laythree.addView(GenrateTouchView(5,2));
				   
				   break;
	// Same arrangement as case 109, but in three columns.
	case 111:
				
				   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
				   lay_r_capture.setOrientation(0);
				   lay_r_capture.setLayoutParams(params);
				  param_layout = new LinearLayout.LayoutParams(
				            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
				   layone = new LinearLayout(ctx);
				  
				    layone.setLayoutParams(param_layout);
				    
				    layone.setOrientation(1);
				    laytwo = new LinearLayout(ctx);
					 
					    laytwo.setLayoutParams(param_layout);
					    
					    laytwo.setOrientation(1);
					    laythree = new LinearLayout(ctx);
						    
						    laythree.setLayoutParams(param_layout);
						   
						    laythree.setOrientation(1);
						    
						    lay_r_capture.addView(layone);
						    lay_r_capture.addView(laytwo);
						    lay_r_capture.addView(laythree);
						  
						    layone.addView(GenrateTouchView(0,2));
						    layone.addView(GenrateTouchView(1,1));
						   
					    laytwo.addView(GenrateTouchView(2,1));
					    laytwo.addView(GenrateTouchView(3,2));
					  
					    laythree.addView(GenrateTouchView(4,2));
					    laythree.addView(GenrateTouchView(5,1));
					   
						   break;   
	// Same arrangement as case 110, but in three columns.
	case 112:
		
		  params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(0);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    
		    layone.setOrientation(1);
		    laytwo = new LinearLayout(ctx);
			 
			    laytwo.setLayoutParams(param_layout);
			    
			    laytwo.setOrientation(1);
			    laythree = new LinearLayout(ctx);
				    
				    laythree.setLayoutParams(param_layout);
				   
				    laythree.setOrientation(1);
				    
				    lay_r_capture.addView(layone);
				    lay_r_capture.addView(laytwo);
				    lay_r_capture.addView(laythree);
				  
				    layone.addView(GenrateTouchView(0,1));
				    layone.addView(GenrateTouchView(1,2));
				   
			    laytwo.addView(GenrateTouchView(2,2));
			    laytwo.addView(GenrateTouchView(3,1));
			  
			    laythree.addView(GenrateTouchView(4,1));
			    laythree.addView(GenrateTouchView(5,2));
		
		   break;
	// Braces needed because param_new5 is declared again in cases 114-116. layone (weight 1) over
	// laytwo (weight 2, views 5 and 6), so the top row takes 2H/3. layone puts laythree (views 1
	// and 2 stacked) and layfour (views 3 and 4 stacked) before view 0.
	case 113:
	{
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(1);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    
		    layone.setOrientation(0);
		    param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		    laytwo = new LinearLayout(ctx);
			 
			    laytwo.setLayoutParams(param_layout);
			    
			    laytwo.setOrientation(0);
			    
			    lay_r_capture.addView(layone);
			    lay_r_capture.addView(laytwo);
			    
			    param_layout = new LinearLayout.LayoutParams(
			            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
			    laythree = new LinearLayout(ctx);
				    
				    laythree.setLayoutParams(param_layout);
				   
				    laythree.setOrientation(1);
				    
				       LinearLayout.LayoutParams param_new5 = new LinearLayout.LayoutParams(
								         LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
							  layfour= new LinearLayout(ctx);
							  layfour.setLayoutParams(param_new5);
							  layfour.setOrientation(1);
				    
					    layone.addView(laythree);
					    layone.addView(layfour);
				  
				    layone.addView(GenrateTouchView(0,1));
				   
			   laythree.addView(GenrateTouchView(1,1));
			    laythree.addView(GenrateTouchView(2,1));
			  
			    layfour.addView(GenrateTouchView(3,1));
			    layfour.addView(GenrateTouchView(4,1));
			    
			    laytwo.addView(GenrateTouchView(5,1));
			    laytwo.addView(GenrateTouchView(6,2));
				   
				   break;   
	}
				   
	// Same weights as case 113. Here view 0 comes first in the top row, followed by laythree and
	// layfour, and the bottom row swaps which view gets second argument 2.
	case 114:
	{
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(1);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    
		    layone.setOrientation(0);
		    param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		    laytwo = new LinearLayout(ctx);
			 
			    laytwo.setLayoutParams(param_layout);
			    
			    laytwo.setOrientation(0);
			    
			    lay_r_capture.addView(layone);
			    lay_r_capture.addView(laytwo);
			    
			    param_layout = new LinearLayout.LayoutParams(
			            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
			    laythree = new LinearLayout(ctx);
				    
				    laythree.setLayoutParams(param_layout);
				   
				    laythree.setOrientation(1);
				    
				       LinearLayout.LayoutParams param_new5 = new LinearLayout.LayoutParams(
								         LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
							  layfour= new LinearLayout(ctx);
							  layfour.setLayoutParams(param_new5);
							  layfour.setOrientation(1);
					    
				   layone.addView(GenrateTouchView(0,1));
					   layone.addView(laythree);
					   layone.addView(layfour);
				   
			   laythree.addView(GenrateTouchView(1,1));
			    laythree.addView(GenrateTouchView(2,1));
			  
			    layfour.addView(GenrateTouchView(3,1));
			    layfour.addView(GenrateTouchView(4,1));
			    
			    laytwo.addView(GenrateTouchView(5,2));
			    laytwo.addView(GenrateTouchView(6,1));
				   
				   break;   
	}
				   
	// layone (weight 2, views 0 and 1) over laytwo (weight 1), so the top row takes H/3. laytwo
	// has view 2, then laythree (views 3 and 4) and layfour (views 5 and 6).
	case 115:
	{
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(1);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    
		    layone.setOrientation(0);
		    param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		    laytwo = new LinearLayout(ctx);
			 
			    laytwo.setLayoutParams(param_layout);
			    
			    laytwo.setOrientation(0);
			    
			    lay_r_capture.addView(layone);
			    lay_r_capture.addView(laytwo);
			    
			    param_layout = new LinearLayout.LayoutParams(
			            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
			    laythree = new LinearLayout(ctx);
				    
				    laythree.setLayoutParams(param_layout);
				   
				    laythree.setOrientation(1);
				    
				       LinearLayout.LayoutParams param_new5 = new LinearLayout.LayoutParams(
								         LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
							  layfour= new LinearLayout(ctx);
							  layfour.setLayoutParams(param_new5);
							  layfour.setOrientation(1);
					    
					   layone.addView(GenrateTouchView(0,2));
					   layone.addView(GenrateTouchView(1,1));
				  
				    laytwo.addView(GenrateTouchView(2,1));
				    laytwo.addView(laythree);
				    laytwo.addView(layfour);
				   
			   laythree.addView(GenrateTouchView(3,1));
			    laythree.addView(GenrateTouchView(4,1));
			  
			    layfour.addView(GenrateTouchView(5,1));
			    layfour.addView(GenrateTouchView(6,1));
				   
				   break;   
	}
	// Same weights as case 115. laytwo puts laythree and layfour before view 2, so view 2 ends up
	// last on screen.
	case 116:
	{
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(1);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    
		    layone.setOrientation(0);
		    param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		    laytwo = new LinearLayout(ctx);
			 
			    laytwo.setLayoutParams(param_layout);
			    
			    laytwo.setOrientation(0);
			    
			    lay_r_capture.addView(layone);
			    lay_r_capture.addView(laytwo);
			    
			    param_layout = new LinearLayout.LayoutParams(
			            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
			    laythree = new LinearLayout(ctx);
				    
				    laythree.setLayoutParams(param_layout);
				   
				    laythree.setOrientation(1);
				    
				       LinearLayout.LayoutParams param_new5 = new LinearLayout.LayoutParams(
								         LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
							  layfour= new LinearLayout(ctx);
							  layfour.setLayoutParams(param_new5);
							  layfour.setOrientation(1);
					    
					   layone.addView(GenrateTouchView(0,1));
					   layone.addView(GenrateTouchView(1,2));
				  
				    laytwo.addView(laythree);
				    laytwo.addView(layfour);
				    laytwo.addView(GenrateTouchView(2,1));  
				   
			   laythree.addView(GenrateTouchView(3,1));
			    laythree.addView(GenrateTouchView(4,1));
			  
			    layfour.addView(GenrateTouchView(5,1));
			    layfour.addView(GenrateTouchView(6,1));
				   
				   break;   
	}
	// Three equal columns: views 0-2, views 3-5, then view 6.
	case 117:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(0);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    layone.setOrientation(1);
		    laytwo = new LinearLayout(ctx);
			 
			    laytwo.setLayoutParams(param_layout);
			    laytwo.setOrientation(1);
			    laythree = new LinearLayout(ctx);
				    
				    laythree.setLayoutParams(param_layout);
				    laythree.setOrientation(1);
				    
				   lay_r_capture.addView(layone);
				   lay_r_capture.addView(laytwo);
				   lay_r_capture.addView(laythree);
					    
				   layone.addView(GenrateTouchView(0,1));
				   layone.addView(GenrateTouchView(1,1));
				   layone.addView(GenrateTouchView(2,1));
				   laytwo.addView(GenrateTouchView(3,1));
				    laytwo.addView(GenrateTouchView(4,1));
				    laytwo.addView(GenrateTouchView(5,1));
					   
					 laythree.addView(GenrateTouchView(6,1));
				   
				   break;   
	// Three equal rows: views 0-2, views 3-5, then view 6.
	case 118:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(1);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    layone.setOrientation(0);
		    laytwo = new LinearLayout(ctx);
			 
			    laytwo.setLayoutParams(param_layout);
			    laytwo.setOrientation(0);
			    laythree = new LinearLayout(ctx);
				    
				    laythree.setLayoutParams(param_layout);
				    laythree.setOrientation(0);
				    
				   lay_r_capture.addView(layone);
				   lay_r_capture.addView(laytwo);
				   lay_r_capture.addView(laythree);
					    
				   layone.addView(GenrateTouchView(0,1));
				   layone.addView(GenrateTouchView(1,1));
				   layone.addView(GenrateTouchView(2,1));
				   laytwo.addView(GenrateTouchView(3,1));
				    laytwo.addView(GenrateTouchView(4,1));
				    laytwo.addView(GenrateTouchView(5,1));
					   
					 laythree.addView(GenrateTouchView(6,1));
				   
				   break;   
	// Three equal columns: view 0, views 1-3, then views 4-6.
	case 119:
		
		params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(0);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    layone.setOrientation(1);
		    laytwo = new LinearLayout(ctx);
			 
			    laytwo.setLayoutParams(param_layout);
			    laytwo.setOrientation(1);
			    laythree = new LinearLayout(ctx);
				    
				    laythree.setLayoutParams(param_layout);
				    laythree.setOrientation(1);
				    
				   lay_r_capture.addView(layone);
				   lay_r_capture.addView(laytwo);
				   lay_r_capture.addView(laythree);
					    
				   layone.addView(GenrateTouchView(0,1));
				  
				   laytwo.addView(GenrateTouchView(1,1));
				    laytwo.addView(GenrateTouchView(2,1));
				    laytwo.addView(GenrateTouchView(3,1));
					   
				    laythree.addView(GenrateTouchView(4,1));
					   laythree.addView(GenrateTouchView(5,1));
					    laythree.addView(GenrateTouchView(6,1));
				   
				   break;   
	// Three equal rows: view 0, views 1-3, then views 4-6.
	case 120:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(1);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    layone.setOrientation(0);
		    laytwo = new LinearLayout(ctx);
			 
			    laytwo.setLayoutParams(param_layout);
			    laytwo.setOrientation(0);
			    laythree = new LinearLayout(ctx);
				    
				    laythree.setLayoutParams(param_layout);
				    laythree.setOrientation(0);
				    
				   lay_r_capture.addView(layone);
				   lay_r_capture.addView(laytwo);
				   lay_r_capture.addView(laythree);
					    
				   layone.addView(GenrateTouchView(0,1));
				  
				   laytwo.addView(GenrateTouchView(1,1));
				    laytwo.addView(GenrateTouchView(2,1));
				    laytwo.addView(GenrateTouchView(3,1));
					   
				    laythree.addView(GenrateTouchView(4,1));
					   laythree.addView(GenrateTouchView(5,1));
					    laythree.addView(GenrateTouchView(6,1));
				   
				   break;
	// Three equal columns: views 0-2, view 3, then views 4-6.
	case 121:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(0);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    layone.setOrientation(1);
		    laytwo = new LinearLayout(ctx);
			 
			    laytwo.setLayoutParams(param_layout);
			    laytwo.setOrientation(1);
			    laythree = new LinearLayout(ctx);
				    
				    laythree.setLayoutParams(param_layout);
				    laythree.setOrientation(1);
				    
				   lay_r_capture.addView(layone);
				   lay_r_capture.addView(laytwo);
				   lay_r_capture.addView(laythree);
					    
				   layone.addView(GenrateTouchView(0,1));
				   layone.addView(GenrateTouchView(1,1));
				   layone.addView(GenrateTouchView(2,1));
				   laytwo.addView(GenrateTouchView(3,1));
					   
				    laythree.addView(GenrateTouchView(4,1));
					   laythree.addView(GenrateTouchView(5,1));
					    laythree.addView(GenrateTouchView(6,1));
				   
				   break;
	// Three equal rows: views 0-2, view 3, then views 4-6.
	case 122:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(1);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    layone.setOrientation(0);
		    laytwo = new LinearLayout(ctx);
			 
			    laytwo.setLayoutParams(param_layout);
			    laytwo.setOrientation(0);
			    laythree = new LinearLayout(ctx);
				    
				    laythree.setLayoutParams(param_layout);
				    laythree.setOrientation(0);
				    
				   lay_r_capture.addView(layone);
				   lay_r_capture.addView(laytwo);
				   lay_r_capture.addView(laythree);
					    
				   layone.addView(GenrateTouchView(0,1));
				   layone.addView(GenrateTouchView(1,1));
				   layone.addView(GenrateTouchView(2,1));
				   laytwo.addView(GenrateTouchView(3,1));
					   
				    laythree.addView(GenrateTouchView(4,1));
					   laythree.addView(GenrateTouchView(5,1));
					    laythree.addView(GenrateTouchView(6,1));
				   
				   break;  
	// Three equal rows: views 0 and 1, views 2-4, then views 5 and 6. Views 0 and 6 get second
	// argument 2.
	case 123:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(1);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    layone.setOrientation(0);
		    laytwo = new LinearLayout(ctx);
			 
			    laytwo.setLayoutParams(param_layout);
			    laytwo.setOrientation(0);
			    laythree = new LinearLayout(ctx);
				    
				    laythree.setLayoutParams(param_layout);
				    laythree.setOrientation(0);
				    
				   lay_r_capture.addView(layone);
				   lay_r_capture.addView(laytwo);
				   lay_r_capture.addView(laythree);
					    
				   layone.addView(GenrateTouchView(0,2));
				   layone.addView(GenrateTouchView(1,1));
				   laytwo.addView(GenrateTouchView(2,1));
				   laytwo.addView(GenrateTouchView(3,1));
					   
				    laytwo.addView(GenrateTouchView(4,1));
					   laythree.addView(GenrateTouchView(5,1));
					    laythree.addView(GenrateTouchView(6,2));
				   
				   break; 
				   
	// Three equal columns as in case 123; here views 1 and 5 get second argument 2.
	case 124:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(0);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    layone.setOrientation(1);
		    laytwo = new LinearLayout(ctx);
			 
			    laytwo.setLayoutParams(param_layout);
			    laytwo.setOrientation(1);
			    laythree = new LinearLayout(ctx);
				    
				    laythree.setLayoutParams(param_layout);
				    laythree.setOrientation(1);
				    
				   lay_r_capture.addView(layone);
				   lay_r_capture.addView(laytwo);
				   lay_r_capture.addView(laythree);
					    
				   layone.addView(GenrateTouchView(0,1));
				   layone.addView(GenrateTouchView(1,2));
				   laytwo.addView(GenrateTouchView(2,1));
				   laytwo.addView(GenrateTouchView(3,1));
					   
				    laytwo.addView(GenrateTouchView(4,1));
					   laythree.addView(GenrateTouchView(5,2));
					    laythree.addView(GenrateTouchView(6,1));
				   
				   break; 
				   
	// Same arrangement as case 124, but in three rows.
	case 125:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(1);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    layone.setOrientation(0);
		    laytwo = new LinearLayout(ctx);
			 
			    laytwo.setLayoutParams(param_layout);
			    laytwo.setOrientation(0);
			    laythree = new LinearLayout(ctx);
				    
				    laythree.setLayoutParams(param_layout);
				    laythree.setOrientation(0);
				    
				   lay_r_capture.addView(layone);
				   lay_r_capture.addView(laytwo);
				   lay_r_capture.addView(laythree);
					    
				   layone.addView(GenrateTouchView(0,1));
				   layone.addView(GenrateTouchView(1,2));
				   laytwo.addView(GenrateTouchView(2,1));
				   laytwo.addView(GenrateTouchView(3,1));
					   
				    laytwo.addView(GenrateTouchView(4,1));
					   laythree.addView(GenrateTouchView(5,2));
					    laythree.addView(GenrateTouchView(6,1));
				   
				   break;   
				   
	// Same arrangement as case 123, but in three columns.
	case 126:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(0);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    layone.setOrientation(1);
		    laytwo = new LinearLayout(ctx);
			 
			    laytwo.setLayoutParams(param_layout);
			    laytwo.setOrientation(1);
			    laythree = new LinearLayout(ctx);
				    
				    laythree.setLayoutParams(param_layout);
				    laythree.setOrientation(1);
				    
				   lay_r_capture.addView(layone);
				   lay_r_capture.addView(laytwo);
				   lay_r_capture.addView(laythree);
					    
				   layone.addView(GenrateTouchView(0,2));
				    layone.addView(GenrateTouchView(1,1));
				    laytwo.addView(GenrateTouchView(2,1));
				    laytwo.addView(GenrateTouchView(3,1));
				    laytwo.addView(GenrateTouchView(4,1));
				   
					   laythree.addView(GenrateTouchView(5,1));
					    laythree.addView(GenrateTouchView(6,2));
				   
				   break;
				   
	// Three equal rows: views 0 and 1, views 2-4, then views 5 and 6.
	case 127:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(1);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    layone.setOrientation(0);
		    laytwo = new LinearLayout(ctx);
			 
			    laytwo.setLayoutParams(param_layout);
			    laytwo.setOrientation(0);
			    laythree = new LinearLayout(ctx);
				    
				    laythree.setLayoutParams(param_layout);
				    laythree.setOrientation(0);
				    
				   lay_r_capture.addView(layone);
				   lay_r_capture.addView(laytwo);
				   lay_r_capture.addView(laythree);
					    
				   layone.addView(GenrateTouchView(0,1));
				    layone.addView(GenrateTouchView(1,1));
				    laytwo.addView(GenrateTouchView(2,1));
				    laytwo.addView(GenrateTouchView(3,1));
				    laytwo.addView(GenrateTouchView(4,1));
				   
					   laythree.addView(GenrateTouchView(5,1));
					    laythree.addView(GenrateTouchView(6,1));
				   
				   break;   
	// Three equal columns: views 0 and 1, views 2-4, then views 5 and 6.
	case 128:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(0);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    layone.setOrientation(1);
		    laytwo = new LinearLayout(ctx);
			 
			    laytwo.setLayoutParams(param_layout);
			    laytwo.setOrientation(1);
			    laythree = new LinearLayout(ctx);
				    
				    laythree.setLayoutParams(param_layout);
				    laythree.setOrientation(1);
				    
				   lay_r_capture.addView(layone);
				   lay_r_capture.addView(laytwo);
				   lay_r_capture.addView(laythree);
					    
				   layone.addView(GenrateTouchView(0,1));
				   layone.addView(GenrateTouchView(1,1));
				  
				    laytwo.addView(GenrateTouchView(2,1));
				    laytwo.addView(GenrateTouchView(3,1));
				    laytwo.addView(GenrateTouchView(4,1));
				   
					    laythree.addView(GenrateTouchView(5,1));
					    laythree.addView(GenrateTouchView(6,1));
				   
				   break;   
	// Three equal rows: views 0-2, views 3 and 4, then views 5 and 6.
	case 129:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(1);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    layone.setOrientation(0);
		    laytwo = new LinearLayout(ctx);
			 
			    laytwo.setLayoutParams(param_layout);
			    laytwo.setOrientation(0);
			    laythree = new LinearLayout(ctx);
				    
				    laythree.setLayoutParams(param_layout);
				    laythree.setOrientation(0);
				    
				   lay_r_capture.addView(layone);
				   lay_r_capture.addView(laytwo);
				   lay_r_capture.addView(laythree);
					    
				   layone.addView(GenrateTouchView(0,1));
				  layone.addView(GenrateTouchView(1,1));
				   layone.addView(GenrateTouchView(2,1));
				    laytwo.addView(GenrateTouchView(3,1));
				    laytwo.addView(GenrateTouchView(4,1));
				   
					   laythree.addView(GenrateTouchView(5,1));
					    laythree.addView(GenrateTouchView(6,1));
				   
				   break;   
				   
	// Three equal columns: views 0-2, views 3 and 4, then views 5 and 6.
	case 130:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(0);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    layone.setOrientation(1);
		    laytwo = new LinearLayout(ctx);
			 
			    laytwo.setLayoutParams(param_layout);
			    laytwo.setOrientation(1);
			    laythree = new LinearLayout(ctx);
				    
				    laythree.setLayoutParams(param_layout);
				    laythree.setOrientation(1);
				    
				   lay_r_capture.addView(layone);
				   lay_r_capture.addView(laytwo);
				   lay_r_capture.addView(laythree);
					    
				   layone.addView(GenrateTouchView(0,1));
				  layone.addView(GenrateTouchView(1,1));
				   layone.addView(GenrateTouchView(2,1));
				    laytwo.addView(GenrateTouchView(3,1));
				    laytwo.addView(GenrateTouchView(4,1));
				   
					   laythree.addView(GenrateTouchView(5,1));
					    laythree.addView(GenrateTouchView(6,1));
				   
				   break; 
	// Three equal rows: views 0 and 1, views 2 and 3, then views 4-6.
	case 131:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(1);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    layone.setOrientation(0);
		    laytwo = new LinearLayout(ctx);
			 
			    laytwo.setLayoutParams(param_layout);
			    laytwo.setOrientation(0);
			    laythree = new LinearLayout(ctx);
				    
				    laythree.setLayoutParams(param_layout);
				    laythree.setOrientation(0);
				    
				   lay_r_capture.addView(layone);
				   lay_r_capture.addView(laytwo);
				   lay_r_capture.addView(laythree);
					    
				   layone.addView(GenrateTouchView(0,1));
				  layone.addView(GenrateTouchView(1,1));
				
				    laytwo.addView(GenrateTouchView(2,1));
				    laytwo.addView(GenrateTouchView(3,1));
				   
					   laythree.addView(GenrateTouchView(4,1));
					    laythree.addView(GenrateTouchView(5,1));
					    laythree.addView(GenrateTouchView(6,1));
				   
				   break;   
	// Three equal columns: views 0 and 1, views 2 and 3, then views 4-6.
	case 132:
		
			   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
			   lay_r_capture.setOrientation(0);
			   lay_r_capture.setLayoutParams(params);
			  param_layout = new LinearLayout.LayoutParams(
			            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
			   layone = new LinearLayout(ctx);
			  
			    layone.setLayoutParams(param_layout);
			    layone.setOrientation(1);
			    laytwo = new LinearLayout(ctx);
				 
				    laytwo.setLayoutParams(param_layout);
				    laytwo.setOrientation(1);
				    laythree = new LinearLayout(ctx);
					    
					    laythree.setLayoutParams(param_layout);
					    laythree.setOrientation(1);
					    
					   lay_r_capture.addView(layone);
					   lay_r_capture.addView(laytwo);
					   lay_r_capture.addView(laythree);
						    
					   layone.addView(GenrateTouchView(0,1));
					  layone.addView(GenrateTouchView(1,1));
					   
					    laytwo.addView(GenrateTouchView(2,1));
					    laytwo.addView(GenrateTouchView(3,1));
					   
						   laythree.addView(GenrateTouchView(4,1));
						    laythree.addView(GenrateTouchView(5,1));
						    laythree.addView(GenrateTouchView(6,1));
					   
					   break;  
	// Two equal columns of four stacked views each, indices 0-7.
	case 133:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(0);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    layone.setOrientation(1);
		    laytwo = new LinearLayout(ctx);
			 
			    laytwo.setLayoutParams(param_layout);
			    laytwo.setOrientation(1);
				    
				   lay_r_capture.addView(layone);
				   lay_r_capture.addView(laytwo);
					  
				  layone.addView(GenrateTouchView(0,1));
				  layone.addView(GenrateTouchView(1,1));
				  layone.addView(GenrateTouchView(2,1));
				  layone.addView(GenrateTouchView(3,1));
				   
				  laytwo.addView(GenrateTouchView(4,1));
				  laytwo.addView(GenrateTouchView(5,1));
				  laytwo.addView(GenrateTouchView(6,1));
				  laytwo.addView(GenrateTouchView(7,1));
					   
					   break;  
	// Two equal rows of four views each, indices 0-7.
	case 134:
		
		 params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(1);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    layone.setOrientation(0);
		    laytwo = new LinearLayout(ctx);
			 
			    laytwo.setLayoutParams(param_layout);
			    laytwo.setOrientation(0);
				    
				   lay_r_capture.addView(layone);
				   lay_r_capture.addView(laytwo);
					  
				  layone.addView(GenrateTouchView(0,1));
				  layone.addView(GenrateTouchView(1,1));
				  layone.addView(GenrateTouchView(2,1));
				  layone.addView(GenrateTouchView(3,1));
				   
				  laytwo.addView(GenrateTouchView(4,1));
				  laytwo.addView(GenrateTouchView(5,1));
				  laytwo.addView(GenrateTouchView(6,1));
				  laytwo.addView(GenrateTouchView(7,1));
					   
					   break;   
	// Four equal columns of two views each, all sharing one params object. Views 1, 2, 5 and 6 get
	// second argument 2.
	case 135:
		
		params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(0);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    layone.setOrientation(1);
		    laytwo = new LinearLayout(ctx);
			 
			    laytwo.setLayoutParams(param_layout);
			    laytwo.setOrientation(1);
			    
			    laythree = new LinearLayout(ctx);
				 
			    laythree.setLayoutParams(param_layout);
			    laythree.setOrientation(1);
			    
				    layfour = new LinearLayout(ctx);
					 
				    layfour.setLayoutParams(param_layout);
				    layfour.setOrientation(1);
				    
				   lay_r_capture.addView(layone);
				   lay_r_capture.addView(laytwo);
				   lay_r_capture.addView(laythree);
				   lay_r_capture.addView(layfour);
					  
				  layone.addView(GenrateTouchView(0,1));
				  layone.addView(GenrateTouchView(1,2));
				   
				  laytwo.addView(GenrateTouchView(2,2));
				  laytwo.addView(GenrateTouchView(3,1));
				   
				  laythree.addView(GenrateTouchView(4,1));
				  laythree.addView(GenrateTouchView(5,2));
				  layfour.addView(GenrateTouchView(6,2));
				  layfour.addView(GenrateTouchView(7,1));
					   
					   break; 
				   
	// Four equal columns; views 0, 3, 4 and 7 get second argument 2.
	case 136:
		
		  params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(0);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    layone.setOrientation(1);
		    laytwo = new LinearLayout(ctx);
			 
			    laytwo.setLayoutParams(param_layout);
			    laytwo.setOrientation(1);
			    
			    laythree = new LinearLayout(ctx);
				 
			    laythree.setLayoutParams(param_layout);
			    laythree.setOrientation(1);
			    
				    layfour = new LinearLayout(ctx);
					 
				    layfour.setLayoutParams(param_layout);
				    layfour.setOrientation(1);
				    
				   lay_r_capture.addView(layone);
				   lay_r_capture.addView(laytwo);
				   lay_r_capture.addView(laythree);
				   lay_r_capture.addView(layfour);
					  
				  layone.addView(GenrateTouchView(0,2));
				  layone.addView(GenrateTouchView(1,1));
				   
				  laytwo.addView(GenrateTouchView(2,1));
				  laytwo.addView(GenrateTouchView(3,2));
				   
				  laythree.addView(GenrateTouchView(4,2));
				  laythree.addView(GenrateTouchView(5,1));
				  layfour.addView(GenrateTouchView(6,1));
				  layfour.addView(GenrateTouchView(7,2));
					   
					   break; 
	// Same arrangement as case 136, but in four rows.
	case 137:
		
		params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(1);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    layone.setOrientation(0);
		    laytwo = new LinearLayout(ctx);
			 
			    laytwo.setLayoutParams(param_layout);
			    laytwo.setOrientation(0);
			    
			    laythree = new LinearLayout(ctx);
				 
			    laythree.setLayoutParams(param_layout);
			    laythree.setOrientation(0);
			    
				    layfour = new LinearLayout(ctx);
					 
				    layfour.setLayoutParams(param_layout);
				    layfour.setOrientation(0);
				    
				   lay_r_capture.addView(layone);
				   lay_r_capture.addView(laytwo);
				   lay_r_capture.addView(laythree);
				   lay_r_capture.addView(layfour);
					  
				  layone.addView(GenrateTouchView(0,2));
				  layone.addView(GenrateTouchView(1,1));
				   
				  laytwo.addView(GenrateTouchView(2,1));
				  laytwo.addView(GenrateTouchView(3,2));
				   
				  laythree.addView(GenrateTouchView(4,2));
				  laythree.addView(GenrateTouchView(5,1));
				  layfour.addView(GenrateTouchView(6,1));
				  layfour.addView(GenrateTouchView(7,2));
					   
					   break; 
				   
	// Same arrangement as case 135, but in four rows.
	case 138:
		
		 params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(1);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    layone.setOrientation(0);
		    laytwo = new LinearLayout(ctx);
			 
			    laytwo.setLayoutParams(param_layout);
			    laytwo.setOrientation(0);
			    
			    laythree = new LinearLayout(ctx);
				 
			    laythree.setLayoutParams(param_layout);
			    laythree.setOrientation(0);
			    
				    layfour = new LinearLayout(ctx);
					 
				    layfour.setLayoutParams(param_layout);
				    layfour.setOrientation(0);
				    
				   lay_r_capture.addView(layone);
				   lay_r_capture.addView(laytwo);
				   lay_r_capture.addView(laythree);
				   lay_r_capture.addView(layfour);
					  
				  layone.addView(GenrateTouchView(0,1));
				  layone.addView(GenrateTouchView(1,2));
				   
				  laytwo.addView(GenrateTouchView(2,2));
				  laytwo.addView(GenrateTouchView(3,1));
				   
				  laythree.addView(GenrateTouchView(4,1));
				  laythree.addView(GenrateTouchView(5,2));
				  layfour.addView(GenrateTouchView(6,2));
				  layfour.addView(GenrateTouchView(7,1));
					   
					   break; 
	// Three equal rows: views 0-2, views 3 and 4, then views 5-7.
	case 139:
		
		params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(1);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    layone.setOrientation(0);
		    laytwo = new LinearLayout(ctx);
			 
			    laytwo.setLayoutParams(param_layout);
			    laytwo.setOrientation(0);
			    
			    laythree = new LinearLayout(ctx);
				 
			    laythree.setLayoutParams(param_layout);
			    laythree.setOrientation(0);
			    
				   lay_r_capture.addView(layone);
				   lay_r_capture.addView(laytwo);
				   lay_r_capture.addView(laythree);
					  
				  layone.addView(GenrateTouchView(0,1));
				  layone.addView(GenrateTouchView(1,1));
				   layone.addView(GenrateTouchView(2,1));
				   
				  laytwo.addView(GenrateTouchView(3,1));
				   laytwo.addView(GenrateTouchView(4,1));
				   
				  laythree.addView(GenrateTouchView(5,1));
				  laythree.addView(GenrateTouchView(6,1));
				  laythree.addView(GenrateTouchView(7,1));
					   
					   break; 
	// Three equal columns: views 0-2, views 3 and 4, then views 5-7.
	case 140:
		
		params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(0);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    layone.setOrientation(1);
		    laytwo = new LinearLayout(ctx);
			 
			    laytwo.setLayoutParams(param_layout);
			    laytwo.setOrientation(1);
			    
			    laythree = new LinearLayout(ctx);
				 
			    laythree.setLayoutParams(param_layout);
			    laythree.setOrientation(1);
			    
				   lay_r_capture.addView(layone);
				   lay_r_capture.addView(laytwo);
				   lay_r_capture.addView(laythree);
					  
				  layone.addView(GenrateTouchView(0,1));
				  layone.addView(GenrateTouchView(1,1));
				   layone.addView(GenrateTouchView(2,1));
				   
				  laytwo.addView(GenrateTouchView(3,1));
				   laytwo.addView(GenrateTouchView(4,1));
				   
				  laythree.addView(GenrateTouchView(5,1));
				  laythree.addView(GenrateTouchView(6,1));
				  laythree.addView(GenrateTouchView(7,1));
					   
					   break; 
				   
	// layone has weight 3 and laytwo weight 1. The leftover H - 2H = -H splits 3:1, so layone
	// (views 0-3) gets H - 3H/4 = H/4 and laytwo gets 3H/4. laytwo holds view 4, then laythree
	// with views 5-7 stacked.
	case 141:
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(1);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,3.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    layone.setOrientation(0);
		    param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		    laytwo = new LinearLayout(ctx);
			 
			    laytwo.setLayoutParams(param_layout);
			    laytwo.setOrientation(0);
			    
			   lay_r_capture.addView(layone);
			   lay_r_capture.addView(laytwo);
				    
				    param_layout = new LinearLayout.LayoutParams(
				            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,3.0f);
				    laythree = new LinearLayout(ctx);
					 
				    laythree.setLayoutParams(param_layout);
				    laythree.setOrientation(1);
			   
			    layone.addView(GenrateTouchView(0,1));
			    layone.addView(GenrateTouchView(1,1));
			    layone.addView(GenrateTouchView(2,1));
			    layone.addView(GenrateTouchView(3,1));
			    laytwo.addView(GenrateTouchView(4,1));
			   laytwo.addView(laythree);
			   
			   laythree.addView(GenrateTouchView(5,1));
			    laythree.addView(GenrateTouchView(6,1));
			    laythree.addView(GenrateTouchView(7,1));
					   
					   break; 
					   
	// Same weights as case 141, but laytwo puts laythree (views 5-7) before view 4.
	case 142:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(1);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,3.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    layone.setOrientation(0);
		    param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		    laytwo = new LinearLayout(ctx);
			 
			    laytwo.setLayoutParams(param_layout);
			    laytwo.setOrientation(0);
			    
			   lay_r_capture.addView(layone);
			   lay_r_capture.addView(laytwo);
				    
				    param_layout = new LinearLayout.LayoutParams(
				            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,3.0f);
				    laythree = new LinearLayout(ctx);
					 
				    laythree.setLayoutParams(param_layout);
				    laythree.setOrientation(1);
			   
			    layone.addView(GenrateTouchView(0,1));
			    layone.addView(GenrateTouchView(1,1));
			    layone.addView(GenrateTouchView(2,1));
			    layone.addView(GenrateTouchView(3,1));
			    
			    laytwo.addView(laythree);
			   laytwo.addView(GenrateTouchView(4,1));
			   
			   laythree.addView(GenrateTouchView(5,1));
			    laythree.addView(GenrateTouchView(6,1));
			    laythree.addView(GenrateTouchView(7,1));
					   
					   break; 
				   
	// Column version of case 141: layone (weight 3, views 0-3 stacked) gets W/4 and laytwo gets
	// 3W/4. laytwo stacks view 4 above laythree, which holds views 5-7 side by side.
	case 143:
		
		params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(0);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,3.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    layone.setOrientation(1);
		    param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		    laytwo = new LinearLayout(ctx);
			 
			    laytwo.setLayoutParams(param_layout);
			    laytwo.setOrientation(1);
			    
			   lay_r_capture.addView(layone);
			   lay_r_capture.addView(laytwo);
				    
				    param_layout = new LinearLayout.LayoutParams(
				            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,3.0f);
				    laythree = new LinearLayout(ctx);
					 
				    laythree.setLayoutParams(param_layout);
				    laythree.setOrientation(0);
			   
			    layone.addView(GenrateTouchView(0,1));
			    layone.addView(GenrateTouchView(1,1));
			    layone.addView(GenrateTouchView(2,1));
			    layone.addView(GenrateTouchView(3,1));
			    
			    laytwo.addView(GenrateTouchView(4,1));
			    laytwo.addView(laythree);
			   
			   laythree.addView(GenrateTouchView(5,1));
			    laythree.addView(GenrateTouchView(6,1));
			    laythree.addView(GenrateTouchView(7,1));
					   
					   break; 
		   
	case 144:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(1);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,3.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    layone.setOrientation(0);
		    param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		    laytwo = new LinearLayout(ctx);
			 
			    laytwo.setLayoutParams(param_layout);
			    laytwo.setOrientation(0);
			   
			   // laytwo is added before layone, so the weight-1 row (3H/4) sits on top, the
			   // reverse of cases 141 and 142.
			   lay_r_capture.addView(laytwo);
			   lay_r_capture.addView(layone);
				    
				    param_layout = new LinearLayout.LayoutParams(
				            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,3.0f);
				    laythree = new LinearLayout(ctx);
					 
				    laythree.setLayoutParams(param_layout);
				    laythree.setOrientation(1);
			   
			    layone.addView(GenrateTouchView(0,1));
			    layone.addView(GenrateTouchView(1,1));
			    layone.addView(GenrateTouchView(2,1));
			    layone.addView(GenrateTouchView(3,1));
			    
			    laytwo.addView(GenrateTouchView(4,1));
			   laytwo.addView(laythree);
			   
			   laythree.addView(GenrateTouchView(5,1));
			    laythree.addView(GenrateTouchView(6,1));
			    laythree.addView(GenrateTouchView(7,1));
					   
					   break; 
					   
	// 3x3 grid of equal rows, indices 0-8.
	case 145:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(1);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    layone.setOrientation(0);
		    laytwo = new LinearLayout(ctx);
			 
			    laytwo.setLayoutParams(param_layout);
			    laytwo.setOrientation(0);
			    
			    laythree = new LinearLayout(ctx);
			    laythree.setLayoutParams(param_layout);
			    laythree.setOrientation(0);
			   
			   lay_r_capture.addView(layone);
			   lay_r_capture.addView(laytwo);
			   lay_r_capture.addView(laythree);
			   
			    layone.addView(GenrateTouchView(0,1));
			    layone.addView(GenrateTouchView(1,1));
			    layone.addView(GenrateTouchView(2,1));
			    
			    laytwo.addView(GenrateTouchView(3,1));
			   laytwo.addView(GenrateTouchView(4,1));
			   laytwo.addView(GenrateTouchView(5,1));
				   
			    laythree.addView(GenrateTouchView(6,1));
			    laythree.addView(GenrateTouchView(7,1));
			    laythree.addView(GenrateTouchView(8,1));
					   
					   break;
	// Three equal rows: views 0-3, view 4, then views 5-8.
	case 146:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(1);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    layone.setOrientation(0);
		    laytwo = new LinearLayout(ctx);
			 
			    laytwo.setLayoutParams(param_layout);
			    laytwo.setOrientation(0);
			    
			    laythree = new LinearLayout(ctx);
			    laythree.setLayoutParams(param_layout);
			    laythree.setOrientation(0);
			   
			   lay_r_capture.addView(layone);
			   lay_r_capture.addView(laytwo);
			   lay_r_capture.addView(laythree);
			   
			    layone.addView(GenrateTouchView(0,1));
			    layone.addView(GenrateTouchView(1,1));
			    layone.addView(GenrateTouchView(2,1));
			    layone.addView(GenrateTouchView(3,1));
			    
			    laytwo.addView(GenrateTouchView(4,1));
				   
			    laythree.addView(GenrateTouchView(5,1));
			    laythree.addView(GenrateTouchView(6,1));
			    laythree.addView(GenrateTouchView(7,1));
				  laythree.addView(GenrateTouchView(8,1));
					   
					   break;
					   
	// Three equal columns: views 0-3, view 4, then views 5-8.
	case 147:
		
		 params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(0);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    layone.setOrientation(1);
		    laytwo = new LinearLayout(ctx);
			 
			    laytwo.setLayoutParams(param_layout);
			    laytwo.setOrientation(1);
			    
			    laythree = new LinearLayout(ctx);
			    laythree.setLayoutParams(param_layout);
			    laythree.setOrientation(1);
			   
			   lay_r_capture.addView(layone);
			   lay_r_capture.addView(laytwo);
			   lay_r_capture.addView(laythree);
			   
			    layone.addView(GenrateTouchView(0,1));
			    layone.addView(GenrateTouchView(1,1));
			    layone.addView(GenrateTouchView(2,1));
			    layone.addView(GenrateTouchView(3,1));
			    
			    laytwo.addView(GenrateTouchView(4,1));
			   
			    laythree.addView(GenrateTouchView(5,1));
			    laythree.addView(GenrateTouchView(6,1));
			    laythree.addView(GenrateTouchView(7,1));
				  laythree.addView(GenrateTouchView(8,1));
					   
					   break;
					   
	// layone stacks two rows, views 0-3 and views 4-7. View 8 is a sibling of layone in
	// lay_r_capture, not inside it.
	case 148:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(1);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    layone.setOrientation(1);
		    laytwo = new LinearLayout(ctx);
			 
			    laytwo.setLayoutParams(param_layout);
			    laytwo.setOrientation(0);
			    
			    laythree = new LinearLayout(ctx);
			    laythree.setLayoutParams(param_layout);
			    laythree.setOrientation(0);
			    lay_r_capture.addView(layone);
			    // laytwo and laythree nest inside layone rather than in lay_r_capture.
			    layone.addView(laytwo);
			    layone.addView(laythree);
			  
			    laytwo.addView(GenrateTouchView(0,1));
			    laytwo.addView(GenrateTouchView(1,1));
			    laytwo.addView(GenrateTouchView(2,1));
			    laytwo.addView(GenrateTouchView(3,1));
			    
			    laythree.addView(GenrateTouchView(4,1));
			    laythree.addView(GenrateTouchView(5,1));
			    laythree.addView(GenrateTouchView(6,1));
			    laythree.addView(GenrateTouchView(7,1));
			    
			    // Added after layone, so view 8 sits below both rows.
			    lay_r_capture.addView(GenrateTouchView(8,1));
					   
					   break;
					   
	// Same tree as case 148, except that view 8 is added before layone.
	case 149:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(1);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    layone.setOrientation(1);
		    laytwo = new LinearLayout(ctx);
			 
			    laytwo.setLayoutParams(param_layout);
			    laytwo.setOrientation(0);
			    
			    laythree = new LinearLayout(ctx);
			    laythree.setLayoutParams(param_layout);
			    laythree.setOrientation(0);
			    // Added first, so view 8 sits above the two rows; its index stays 8 even though it
			    // comes first on screen.
			    lay_r_capture.addView(GenrateTouchView(8,1));
			   
			    lay_r_capture.addView(layone);
			    layone.addView(laytwo);
			    layone.addView(laythree);
			  
			    laytwo.addView(GenrateTouchView(0,1));
			    laytwo.addView(GenrateTouchView(1,1));
			    laytwo.addView(GenrateTouchView(2,1));
			    laytwo.addView(GenrateTouchView(3,1));
			    
			    laythree.addView(GenrateTouchView(4,1));
			    laythree.addView(GenrateTouchView(5,1));
			    laythree.addView(GenrateTouchView(6,1));
			    laythree.addView(GenrateTouchView(7,1));
					   
					   break;
					   
	// layone places two columns side by side, views 0-3 and views 4-7, with view 8 to their right
	// in lay_r_capture.
	case 150:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(0);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    layone.setOrientation(0);
		    laytwo = new LinearLayout(ctx);
			 
			    laytwo.setLayoutParams(param_layout);
			    laytwo.setOrientation(1);
			    
			    laythree = new LinearLayout(ctx);
			    laythree.setLayoutParams(param_layout);
			    laythree.setOrientation(1);
			  
			    lay_r_capture.addView(layone);
			    layone.addView(laytwo);
			    layone.addView(laythree);
			  
			    laytwo.addView(GenrateTouchView(0,1));
			    laytwo.addView(GenrateTouchView(1,1));
			    laytwo.addView(GenrateTouchView(2,1));
			    laytwo.addView(GenrateTouchView(3,1));
			    
			    laythree.addView(GenrateTouchView(4,1));
			    laythree.addView(GenrateTouchView(5,1));
			    laythree.addView(GenrateTouchView(6,1));
			    laythree.addView(GenrateTouchView(7,1));
			    
			    // Added after layone, so view 8 is the rightmost slot.
			    lay_r_capture.addView(GenrateTouchView(8,1));
					   
					   break;
	// Same tree as case 150, except that view 8 is added before layone.
	case 151:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(0);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    layone.setOrientation(0);
		    laytwo = new LinearLayout(ctx);
			 
			    laytwo.setLayoutParams(param_layout);
			    laytwo.setOrientation(1);
			    
			    laythree = new LinearLayout(ctx);
			    laythree.setLayoutParams(param_layout);
			    laythree.setOrientation(1);
			  // Added first, so view 8 is the leftmost slot while keeping index 8.
			  lay_r_capture.addView(GenrateTouchView(8,1));
			  
			    lay_r_capture.addView(layone);
			    layone.addView(laytwo);
			    layone.addView(laythree);
			  
			    laytwo.addView(GenrateTouchView(0,1));
			    laytwo.addView(GenrateTouchView(1,1));
			    laytwo.addView(GenrateTouchView(2,1));
			    laytwo.addView(GenrateTouchView(3,1));
			    
			    laythree.addView(GenrateTouchView(4,1));
			    laythree.addView(GenrateTouchView(5,1));
			    laythree.addView(GenrateTouchView(6,1));
			    laythree.addView(GenrateTouchView(7,1));
					   
					   break;
					   
		// Any other grid_number leaves lay_r_capture empty, because removeAllViews already ran,
		// and leaves its params unchanged. The list below is still rebuilt.
		default:
			break;
			}
		// Runs after every case, once the new tree is complete. A fresh list replaces the previous
		// grid's entries instead of adding to them.
		mTouchviewsList = new ArrayList<TouchImageView>();
		getAllTouchView(lay_r_capture);
	
	}
			
}
