/*
 * Computes coin spawn coordinates into place_xy, inherited from GameActivity, with x in column 0
 * and y in column 1. readCoinCount clears all slots, draws a new base height, and lays coins out
 * either as a vertical stack or as a horizontal row just past the right screen edge at x 720.
 * returnCoinPlaces builds a grid using counters kept in fields between calls.
 */
package com.dordero.mobi2fun.lionkingdom;

import android.content.Context;

import java.util.Random;

public class LionCoinPlacingAlogorithm extends GameActivity
{                                                                                                                                            
	private static final int COIN_WIDTH            =25;
	private static final int COIN_HEIGHT           =50;
	private static final int CAMERA_WIDTH          =720;
	private static final int CAMERA_HEIGHT         =480;
	private Context _context;
	 int num =0;
	 int rowNum =0;
	 int rowPlace=0;
         int colPlace=0; 
	 int columns=0;
	 int rows=0;
	 int count=0;
	 int[]place_x=new int[0];
	 int[]place_y=new int[0];
         Random random = new Random(); 
         /**
          * Random base height from 80 to 329 inclusive; readCoinCount redraws it on each call.
          */
         int COIN_BASE=80 + random.nextInt(250) + 0; 
	public LionCoinPlacingAlogorithm(Context context)
	{
		_context = context;
	}
	
	
	public void returnCoinPlaces(int row,int column)
	{
	       
		// Each pass writes one row, with x from 720 in steps of 25 at the current rowPlace; count
		// keeps growing across calls.
		for(int j=0; j<column; j++)
	        {
                  colPlace=CAMERA_WIDTH + (j* COIN_WIDTH);
	          place_xy[count][1]=rowPlace; 	  
	          place_xy[count][0]=colPlace;
		  count++;
			  
	          if(j==column-1 && rowNum!=rows)
		  {	     
			rowNum++;		
			PlaceYaxis(rowNum);											
		        returnCoinPlaces(rowNum, columns);
		 } 
		}
	      
	}
	
	private void PlaceYaxis(int row)
	{
		rowPlace=(10 + (row*COIN_HEIGHT));
	}
	
	
	public   int[][] readCoinCount(int coin)
	{
            for (int i = 0; i < place_xy.length; i++)
            {
                place_xy[i][0] = 0;
                place_xy[i][1] = 0;
             }
           Random rand = new Random();
           COIN_BASE = 80 + rand.nextInt(250) + 0;
           num = coin;
           int rand1 = rand.nextInt(2);
           if(rand1 == 0)
           {
                for(int i = 0; i < num; i++)
                {
                     place_xy[i][0] = CAMERA_WIDTH + 25;
                     // Vertical stack: base 200 gives y 200, 250, 300 and 350, and the coin at 350
                     // reaches 330 and is moved to x -100.
                     place_xy[i][1] = COIN_BASE + (i * COIN_HEIGHT);
 
                     if(place_xy[i][1] >=330)
                              place_xy[i][0] = -100;
                }
           }
           else
           {
                for (int i = 0; i < num; i++)
                {
                     // Horizontal row: all coins share the base height, at x 720, 745, 770 and so
                     // on.
                     place_xy[i][0] = CAMERA_WIDTH + (i * COIN_WIDTH);
                     place_xy[i][1] = COIN_BASE;
                }
           }
           return place_xy;
	}
}
