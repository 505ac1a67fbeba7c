/*
 * Grid adapter for picking pictures. Each cell shows one chosen bitmap, and an extra cell after
 * them shows the add-picture button. The pictures come from static lists in Bimp that other code
 * fills: tempSelectBitmap when type is "pg", tempSelectBitmap_temp otherwise. getCount and getView
 * both branch on type, so they read the same list. Cells are sized from the screen width so two
 * fit side by side, and pictures marked default get a small badge in the corner.
 */
package com.fenlavel.cardc.ui.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fenlavel.cardc.R;
import com.fenlavel.cardc.utils.Bimp;
import com.fenlavel.cardc.utils.ViewUtils;

public class PictureAdapter_pg extends BaseAdapter
{
    /**
     * A flag kept only for callers through isShape and setShape; getView does not read it.
     */
    private boolean shape;
    private final LayoutInflater inflater;
    private final Activity context;
    private final String type;
    
    public PictureAdapter_pg(Activity context,String type)
    {
    	this.context=context;
    	this.type=type;
    	 inflater = LayoutInflater.from(context);
    }
    
    public boolean isShape() {
		return shape;
	}

	public void setShape(boolean shape) {
		this.shape = shape;
	}

	/**
	 * One cell per picture plus the add cell, capped at 26. Three pictures give 4 cells with the
	 * add cell at position 3. Twenty-six pictures give 26 cells and no add cell.
	 */
	public int getCount() {
    	   if(type.equals("pg")){
			   if (Bimp.tempSelectBitmap.size()==26){
				   return 26;
			   }
   			  return (Bimp.tempSelectBitmap.size() + 1);
    	   }
		   if (Bimp.tempSelectBitmap_temp.size()==26){
			   return 26;
		   }
    	   return (Bimp.tempSelectBitmap_temp.size()+1);
    }

    /**
     * Returns the constant 0 rather than a picture, so callers index the Bimp list by position.
     */
    public Object getItem(int arg0) {
        return 0;
    }

    //设置选中的位置
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    //获取选中的位置
    public int getSelectedPosition() {
        return selectedPosition;
    }
    /**
     * -1 means nothing is selected. Only the setter and getter touch this field, and getView draws
     * no selection.
     */
    private int selectedPosition = -1;//选中的位置

    public long getItemId(int arg0) {
        return arg0;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
    	int[] screenVal = ViewUtils.getScreenValue(this.context);
        // Cell width is half the screen width minus 50 px, and height is three quarters of that.
        // On a 1080 px wide screen this gives 490 by 367, since 1470/4 rounds down.
        int width = (screenVal[0]/2-50);
        int height=width*3/4;
        ViewHolder holder = null;
        if(convertView==null)
        {
            convertView = inflater.inflate(R.layout.item_published_singal_item, parent, false);
            holder = new ViewHolder();
            holder.image  = (ImageView)convertView.findViewById(R.id.item_grida_image);
           
            // Sizes are applied only when a cell is inflated, so a recycled cell keeps the size it
            // was created with.
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(width,height);
           
            holder.image.setLayoutParams(param);

           
           
            holder.default_image_icon=(ImageView)convertView.findViewById(R.id.item_default_icon);
               
        	// The badge is a square one sixth of the image width (81 px for a 490 px image),
        	// pinned to the image's bottom and end edges.
        	int icon_width = width/6;
        	
        	RelativeLayout.LayoutParams p=new RelativeLayout.LayoutParams(icon_width, icon_width);
        	p.addRule(RelativeLayout.ALIGN_BOTTOM, 
        			R.id.item_grida_image);
        	p.addRule(RelativeLayout.ALIGN_END, 
        			R.id.item_grida_image);
        	
        	holder.default_image_icon.setLayoutParams(p);
            
            convertView.setTag(holder);
        }
        else
        {
            holder=(ViewHolder) convertView.getTag();
        }

        // A position equal to the list size is the add cell. Its badge is cleared because the view
        // may be a recycled picture cell that still shows one.
        if(type.equals("pg")){
            //最后一格是添加图片按钮
            if(position ==Bimp.tempSelectBitmap.size())
            {
            	Bitmap bmp = BitmapFactory.decodeResource(convertView.getResources(), R.drawable.addpic);
				holder.image.setImageBitmap(bmp);
                holder.default_image_icon.setImageDrawable(null);
            }
            else
        	{
        		 
    	        Bitmap bitmap = Bimp.tempSelectBitmap.get(position).getBitmap();
    			
    			holder.image.setImageBitmap(bitmap);
    			
    			
    			// Default pictures get the cst_default_image badge. Others clear it, so a recycled
    			// view does not keep a badge from its previous picture.
    			if(Bimp.tempSelectBitmap.get(position).isDefault())
    			{

						holder.default_image_icon.setImageResource(R.drawable.cst_default_image);

    			}
    			else
                   holder.default_image_icon.setImageDrawable(null);

        	}
        }else if (position ==Bimp.tempSelectBitmap_temp.size()){
			// When type is not "pg", the same add-cell and badge rules apply to
			// tempSelectBitmap_temp.
			Bitmap bmp =BitmapFactory.decodeResource(convertView.getResources(), R.drawable.addpic);
			holder.image.setImageBitmap(bmp);
			holder.default_image_icon.setImageDrawable(null);
		}else {
			Bitmap bitmap = Bimp.tempSelectBitmap_temp.get(position).getBitmap();

			holder.image.setImageBitmap(bitmap);


			if(Bimp.tempSelectBitmap_temp.get(position).isDefault())
			{

				holder.default_image_icon.setImageResource(R.drawable.cst_default_image);

			}
			else
				holder.default_image_icon.setImageDrawable(null);
		}

        return convertView;
    }


    /**
     * Holds a cell's picture view and badge view; it is stored in the cell's tag when the cell is
     * inflated.
     */
    public class ViewHolder {
        public ImageView image;
        public ImageView default_image_icon;
       
    }
}
