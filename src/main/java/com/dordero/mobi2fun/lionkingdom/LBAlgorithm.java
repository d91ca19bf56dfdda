/*
 * Fetches today's and yesterday's leaderboards as JSON arrays via JSONParser, and posts the
 * player's best score with Apache HttpClient. Results are written into static arrays and counters
 * on Utilities rather than returned. The today row cap reads yesterdayPlayers and the contest
 * state that getYesterdayLeaderBoard sets, so that fetch should run first. Every public method
 * blocks on network I/O in the calling thread.
 */
package com.dordero.mobi2fun.lionkingdom;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Base64;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONObject;

public class LBAlgorithm  extends AsyncTask<Object, Object, Object>{
	private Context _context; 
		
	JSONParser jParser;

	// Leaderboard address, read once when LBAlgorithm is first used: set -Dlionkingdom.leaderboard before the game starts
	private static String baseUrl              = System.getProperty("lionkingdom.leaderboard", "http://leaderboard.example/advanced/frontend/web/index.php");
	/**
	 * Built once at class load from baseUrl and gameCode, so later changes to Utilities.gameCode
	 * do not reach it.
	 */
	private static String url                  =  baseUrl+"?r=webservice/todaytopscore&gamecode="+Utilities.gameCode;
	private static String yestUrl              = baseUrl+"?r=webservice/yesterdaytopscore&gamecode="+Utilities.gameCode;
	private static String url_Submission= "";

	public LBAlgorithm(Context cont){
		_context          = cont;
	}

	 /**
	  * Treats the contest as over only when yesterday's first-place name, number and score join to
	  * exactly " ContestOver", and caches the answer in Utilities.contextBool. Before yesterday's
	  * data loads the join is "", so it returns true.
	  */
	 public boolean isContextEnabled()
	 {
		 if ((Utilities.yestWnrName[0]+Utilities.yestWnrNum[0]+Utilities.yestWnrScore[0]).equals(" ContestOver")){
			 Utilities.contextBool = false;
		    }
			else{
				Utilities.contextBool = true;
			}
		return Utilities.contextBool;
	    }
	 
	 public void getTodayLeaderBoard()
	 {
		 
		 jParser = new JSONParser();
		 String json;
		 try
		  {
			 json    = jParser.getStringFromUrl(url);
			
			 JSONArray obj = new JSONArray(json);
			  Utilities.todayPlayers = obj.length();
			
			 // Caps the rows read. For example, 12 entries with the contest on and
			 // yesterdayPlayers 3 keep 5, and 12 entries with the contest over keep 10, the size
			 // of the today arrays; 4 entries are kept as they are.
			 if(Utilities.todayPlayers >5 && isContextEnabled() && Utilities.yesterdayPlayers !=0)
				 Utilities.todayPlayers= 5;	 
			else if(Utilities.todayPlayers >10 && !isContextEnabled())
				Utilities.todayPlayers= 10;
			 
			  // Fills slots 0 to todayPlayers-1 in server order; higher slots keep what an earlier
			  // fetch left.
			  for(int i=0;i<Utilities.todayPlayers;i++)
			   { 
			    JSONObject obj1 = obj.getJSONObject(i);
			    Utilities.todayPlayerName[i] = obj1.getString("username");
			    Utilities.todayTopScores[i]  = obj1.getString("score");
			    Utilities.todayPhoneNumbers[i]  = obj1.getString("mobilenumber");
			 } 		 
		 }catch(Exception e){
		    	  e.printStackTrace();
		 }  
	 }   
	 
	 public void getYesterdayLeaderBoard()
	 {
	        jParser = new JSONParser();
	        String json;
	        try 
			{
	        	 json      = jParser.getStringFromUrl(yestUrl);
				 JSONArray obj  = new JSONArray(json);
				 
				 Utilities.yesterdayPlayers = obj.length();
				  
				 // Always reads three entries; with fewer, getJSONObject throws at the first
				 // missing index and the catch ends the loop, leaving later slots unchanged.
				 for(int i=0;i<3;i++)
				 { 
					JSONObject  obj1  = obj.getJSONObject(i);
					 Utilities.yestWnrRank[i] = ""+i;
					 Utilities.yestWnrName[i] = obj1.getString("username");
					 Utilities.yestWnrScore[i] = obj1.getString("score");
					 Utilities.yestWnrNum[i] = obj1.getString("mobilenumber");
					 isContextEnabled(); 
				 }
			}catch(Exception e){
		    	  e.printStackTrace();
			} 
	 }
		 
		 public void submitBestScore()
		 {	
			 	 String bestscore = "" + GameActivity.score;
			
		     try
		     {
		    	 // Player input is encoded so spaces or '&' cannot break the query string
		    	 url_Submission= baseUrl+"?r=webservice/submittodayscore"+
	       		      "&username="+URLEncoder.encode(Utilities.playerName, "UTF-8")+"&mobilenumber="+URLEncoder.encode(Utilities.playerNumber, "UTF-8")+"&gamecode="+Utilities.gameCode
	       		          +"&score="+bestscore+"&carrier=";
		    	 HttpClient httpclient   = new DefaultHttpClient();
		    	 HttpPost   httppost     = new HttpPost(url_Submission);
		    	 // HTTP Basic credentials: user and password joined by a colon and Base64-encoded
		    	 // with NO_WRAP, so the header has no line break.
		    	 String base64EncodedCredentials = "Basic " + Base64.encodeToString(("<api-user>" + ":"+ "<api-password>").getBytes(), Base64.NO_WRAP);
		         httppost.setHeader("Authorization", base64EncodedCredentials);
		         httpclient.execute(httppost);
		         httpclient.getConnectionManager().shutdown();
		         // Reached only when execute returned without throwing; nothing here resets the
		         // flag to false.
		         Utilities.submitBool= true;
		}catch (UnsupportedEncodingException e) {
		 e.printStackTrace();
		} catch (ClientProtocolException e) {
		 e.printStackTrace();
		} catch (IOException e) {
		 e.printStackTrace();
		}
		 }

	@Override
	protected Object doInBackground(Object... arg0) {
		return null;
	}


 }
