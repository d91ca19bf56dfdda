/*
 * Full-screen form that collects a player name and phone number and submits the current score to
 * the leaderboard. Submitting requires a non-empty name, copies the inputs into Utilities, calls
 * LBAlgorithm.submitBestScore on the UI thread and then finishes. An empty phone number first asks
 * for confirmation in a dialog. The activityFinished flag guards every exit path, so a second tap,
 * back press or close during a submission does nothing. Closing without submitting clears
 * Utilities.submitActivityBool.
 */
package com.dordero.mobi2fun.lionkingdom;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import org.w3c.dom.Text;

public class SubmitActivity extends Activity
{    
	private Button closeBtn,submitBtn;
	Text rechargeText;
	private static final int CAMERA_WIDTH =720;

	/**
	 * True from the moment a submit or close begins; reset to false only when the name is empty or
	 * the user answers NO, which re-enables the form.
	 */
	private boolean activityFinished = false;

	/**
	 * waitText is shown in place of the submit button while a submission is pending.
	 */
	private EditText userNameText,phoneNumberText,waitText;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
	                         WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.activity_ss);
		// StrictMode exists from API 9; permitAll lets the synchronous network submission run on
		// the UI thread without NetworkOnMainThreadException on newer versions.
		if (android.os.Build.VERSION.SDK_INT > 9) 
		{
		      StrictMode.ThreadPolicy policy = new StrictMode. ThreadPolicy.Builder().permitAll().build();
		      StrictMode.setThreadPolicy(policy);
		}
		 userNameText = (EditText) findViewById(R.id.editText1); 
		 userNameText.setSingleLine(true);
		 userNameText.setTextSize(14);
	     // Rejects an inserted chunk outright if it holds any whitespace: returning "" drops the
	     // whole chunk, so pasting "ab c" adds nothing, while returning null keeps the input as
	     // typed.
	     InputFilter filter = new InputFilter() { 
	     @Override
	     public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
	     { 
	    		 for (int i = start; i < end; i++) 
	    	 	{	    	
	           		if (Character.isWhitespace(source.charAt(i))) 
	           		{ 
	                    return ""; 
	                } 
	            } 
	             return null; 
	         }    
	     }; 
	     userNameText.setFilters(new InputFilter[] { filter });
	     phoneNumberText = (EditText) findViewById(R.id.editText2);
	     phoneNumberText.setSingleLine(true);
	     phoneNumberText.setTextSize(14);
	     waitText=(EditText) findViewById(R.id.editText3); 
	     waitText.setVisibility(View.INVISIBLE);
	     submitBtn=(Button) findViewById(R.id.button1);
	     // Same steps as onSubmitClicked.
	     submitBtn.setOnClickListener(new View.OnClickListener() 
	     {
	    	 
	    	    @Override
				public void onClick(View v) 
	            {    
	    	    	if(!activityFinished)
	    	    	{
	    	    		submitBtn.setVisibility(View.INVISIBLE);
	    	    		waitText.setVisibility(View.VISIBLE);
	    	    		
	    	    		// Set before any network work so repeated taps are ignored; the button is
	    	    		// hidden as well.
	    	    		activityFinished = true;
						
	    	    		String userName    =userNameText.getText().toString();
	    	    		String phoneNum=phoneNumberText.getText().toString();
						new ConnectionDetector(SubmitActivity.this);
						
	    	    		// Counts the field's text; the filter already keeps whitespace out, so one
	    	    		// character is enough.
	    	    		if(userNameText.length() >= 1)
	    	    		{
	    	    			Utilities.playerName = userName;
	    	    			if(phoneNum.length() > 0)
	                        {
	                              Utilities.playerNumber=phoneNum;
	    	    		
	    	    		      LBAlgorithm  lbAlgorithm = new LBAlgorithm(SubmitActivity.this);
	    	    		  
	    	    		      // Blocks until the POST completes or fails; the activity finishes
	    	    		      // whether or not the post succeeded.
	    	    		      lbAlgorithm.submitBestScore();
	    	    		      
	    	    		      finish();
	                        }else{
	                        	// A single space stands for a missing number; activityFinished
	                        	// stays true while the dialog is open.
	                        	Utilities.playerNumber= " ";
	                        	showAlert();
	                        }
	    	    		}
						else
						{
							activityFinished = false;

							waitText.setVisibility(View.INVISIBLE);
	    	    		 	submitBtn.setVisibility(View.VISIBLE);
	    	    		 	
							Toast.makeText(getBaseContext(), "Please enter your name.", Toast.LENGTH_SHORT).show();
						}
	    	    	}      
	          }
	     }); 
	     
    	 closeBtn = (Button) findViewById(R.id.Button2);
	    
    	 activityFinished = false;
	}
	
	/**
	 * Has the single View parameter that a layout onClick attribute requires; exits only if no
	 * submit or close has started.
	 */
	public void closeFn(View v)
	{   	 
		if(!activityFinished)
		{
		   activityFinished = true;
		   Utilities.submitActivityBool = false;
		   finish();
		 }
    }   
	
	/**
	 * Non-cancelable, so the user must choose YES or NO; the wait text is hidden meanwhile.
	 */
	private void showAlert()
	{
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(SubmitActivity.this);
			
		alertDialog.setCancelable(false);
		
		waitText.setVisibility(View.INVISIBLE);
		 // Setting Dialog Title
     	alertDialog.setTitle(Utilities.alertText);
     	
     	phoneNumberText.getText().toString();
     	
     	// Setting Dialog Message
     	alertDialog.setMessage("Are you sure you want to submit without phone number?");

     	alertDialog.setPositiveButton("YES",new DialogInterface.OnClickListener() 
     	{
     		@Override
     		public void onClick(DialogInterface dialog, int which) 
     		{
     			dialog.cancel();
     			
     			// YES submits with the " " number already stored in Utilities.playerNumber.
     			activityFinished = true;

				waitText.setVisibility(View.VISIBLE);
    			submitBtn.setVisibility(View.INVISIBLE);
    			
     			LBAlgorithm  lbAlgorithm =  new LBAlgorithm(SubmitActivity.this);
    		  
			    lbAlgorithm.submitBestScore();
    		  
    		    finish();
			}	
     	 });
     	
		 alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() 
		 {
			 @Override
			 public void onClick(DialogInterface dialog, int which) 
			 {
				 dialog.cancel();
          	 
				 // NO re-enables the form so the user can type a number and submit again.
				 activityFinished  = false;
         	
				 waitText.setVisibility(View.INVISIBLE);
    	    	 submitBtn.setVisibility(View.VISIBLE);			 
			 }
		 });
                       
		// Setting Icon to Dialog
		alertDialog.setIcon(R.drawable.ic_launcher);
     	
     	// Showing Alert Message
     	alertDialog.show();
	}
	
	public void onSubmitClicked(View v)
	{    
    	      if(!activityFinished)
    	      {  
				submitBtn.setVisibility(View.INVISIBLE);
				waitText.setVisibility(View.VISIBLE);
				
				activityFinished = true;

				String userName  = userNameText.getText().toString();
				String phoneNum  = phoneNumberText.getText().toString();
				
				new ConnectionDetector(this);
				
				if(userNameText.length() >= 1)
				{
					Utilities.playerName = userName;
					
					if(phoneNum.length() > 0)
                    {
						Utilities.playerNumber=phoneNum;
						
						LBAlgorithm  lbAlgorithm =  new LBAlgorithm(this);
						
						lbAlgorithm.submitBestScore();

						finish();
                    }else{ 
						Utilities.playerNumber= " ";
                    	showAlert();
                    }
				}
				else
				{
					activityFinished = false;

					waitText.setVisibility(View.INVISIBLE);
    	    		submitBtn.setVisibility(View.VISIBLE);
    	    		
					Toast.makeText(getBaseContext(), "Please enter your name.", Toast.LENGTH_SHORT).show();
				}
			 }      
	  }
	  
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back acts like closeFn only while nothing has started; false is returned for every key,
		// so none is consumed here.
		if(keyCode == KeyEvent.KEYCODE_BACK && !activityFinished)
		{
			activityFinished = true;
			Utilities.submitActivityBool = false;
			finish();
		}
		return false;
   }

 }
