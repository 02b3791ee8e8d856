/*
 * Checks the server for new frames off the main thread and decides whether to notify.
 * doInBackground downloads the server JSON through the owning receiver and stores its upload value
 * in serverUploadVal. It then compares the server's four frame counts with the files in the local
 * directories and sets hasNewContent. onPostExecute runs on the main thread and shows the
 * notification through the owner when the network, the preferences and either check allow it. All
 * results pass through the owner's fields, not the return value.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages.customnotifications;

import android.content.Context;
import android.os.AsyncTask;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadCheckTask extends AsyncTask<Void, Void, String> {
    JSONObject jsonObject=null;
    Context context;
    final NotificationView owner;
    public UploadCheckTask(NotificationView owner,Context context)
    {
        this.owner=owner;
        this.context=context;
    }
    protected String checkUploadVal(Void... params)
    {
        String uploadFileResult=this.owner.downloadText("http://frames-server.example/launcherapps/LoveRomanticPhotoFrames/loveromanticphotoframes_uploadval.txt");
        if(!uploadFileResult.equals("error"))
        {
            String uploadVal="";
            // uploadJson is empty on the first run in a receiver instance, so the file just
            // downloaded is parsed first and the upload value is read from it.
            if(this.owner.uploadJson!=null){
                try {
                    uploadVal =this.owner.uploadJson.getJSONObject("upload_val").optString("upload");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else{
                try {
                    this.owner.uploadJson=new JSONObject(uploadFileResult);
                    uploadVal =this.owner.uploadJson.getJSONObject("upload_val").optString("upload");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // A missing upload entry, or a parse failure above, leaves uploadVal empty and gives
            // 0; a non-empty value must be an integer string.
            if(!uploadVal.equals("")){
                this.owner.serverUploadVal=Integer.parseInt(uploadVal);
            }
            else
            {
                this.owner.serverUploadVal=0;
            }
            try {
                // Downloads the same file again and replaces uploadJson. Any failure from here on,
                // such as a missing count or a non-numeric one, skips the comparison and leaves
                // hasNewContent unchanged.
                this.owner.uploadJson=new JSONObject(this.owner.downloadText(this.owner.uploadValUrl));
                int greetingCount=Integer.parseInt(this.owner.uploadJson.getJSONObject("greeting_count").optString("count_val"));
                int doubleFrameCount=Integer.parseInt(this.owner.uploadJson.getJSONObject("doubleframe_count").optString("count_val"));
                int singleFrameCount=Integer.parseInt(this.owner.uploadJson.getJSONObject("singleframe_count").optString("count_val"));
                int nameFrameCount=Integer.parseInt(this.owner.uploadJson.getJSONObject("nameframe_count").optString("count_val"));
                int localFrameCount=0;
                // Each existing directory adds its file count, or 11 when it is empty.
                if(this.owner.doubleFramesDir.exists() && this.owner.doubleFramesDir!=null && this.owner.doubleFramesDir.isDirectory())
                {
                    if(this.owner.doubleFramesDir.listFiles().length==0){
                        localFrameCount=localFrameCount+11;
                    }else{
                        localFrameCount=localFrameCount+this.owner.doubleFramesDir.listFiles().length;
                    }

                }
                if(this.owner.nameFramesDir.exists() && this.owner.nameFramesDir!=null && this.owner.nameFramesDir.isDirectory())
                {
                    if(this.owner.nameFramesDir.listFiles().length==0){
                        localFrameCount=localFrameCount+11;
                    }else{
                        localFrameCount=localFrameCount+this.owner.nameFramesDir.listFiles().length;
                    }
                }
                if(this.owner.greetingsDir.exists() && this.owner.greetingsDir!=null && this.owner.greetingsDir.isDirectory())
                {
                    if(this.owner.greetingsDir.listFiles().length==0){
                        localFrameCount=localFrameCount+11;
                    }else{
                        localFrameCount=localFrameCount+this.owner.greetingsDir.listFiles().length;
                    }

                }
                if(this.owner.singleFramesDir.exists() && this.owner.singleFramesDir!=null && this.owner.singleFramesDir.isDirectory())
                {
                    if(this.owner.singleFramesDir.listFiles().length==0){
                        localFrameCount=localFrameCount+11;
                    }else{
                        localFrameCount=localFrameCount+this.owner.singleFramesDir.listFiles().length;
                    }
                }
                // Subtracting 44 makes four empty directories total 0; e.g. 14 files in
                // doubleframes with the rest empty gives 14+11+11+11-44 = 3, so hasNewContent is
                // false only if the four server counts sum to 3.
                localFrameCount=localFrameCount-44;
                this.owner.hasNewContent=(greetingCount+doubleFrameCount+singleFrameCount+nameFrameCount)!=localFrameCount;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }
    protected void updateNotification(String result)
    {
        System.out.println("........"+this.owner.preferences.getInt("uploadval",0)+"......."+this.owner.serverUploadVal+"........"+this.owner.hasNewContent);
        // Notifies only with a network, notifications enabled, the "value" preference true (its
        // default) and either a server upload value above the stored one or a count difference.
        if (this.owner.isNetworkAvailable()&& this.owner.notificationEnabled &&  this.owner.preferences.getBoolean("value",true) && (this.owner.preferences.getInt("uploadval",0)<this.owner.serverUploadVal || this.owner.hasNewContent))
        {
            int notiCount= this.owner.preferences.getInt("noticount",0);
            // The first qualifying run only raises noticount from 0 to 1; notifications start from
            // the next qualifying run.
            if (notiCount >0)
            {
                System.out.println("........IINNNNNN..");
                this.owner.editor = this.owner.preferences.edit();
                // Writing false here means later broadcasts treat notifications as disabled until
                // the alarm action in NotificationView turns them back on.
                this.owner.editor.putBoolean("open_notification", false);
                // Stores the string form of the current Calendar.
                this.owner.editor.putString("calender_val",""+ Calendar.getInstance());
                this.owner.editor.apply();
                // showNotification saves serverUploadVal as uploadval, so the same value no longer
                // passes the comparison.
                this.owner.showNotification(this.owner.context,owner.serverUploadVal);
            }
            this.owner.editor = this.owner.preferences.edit();
            // noticount grows on every qualifying run, whether or not a notification was shown.
            this.owner.editor.putInt("noticount", this.owner.preferences.getInt("noticount",0)+1);
            this.owner.editor.apply();
        }

    }
    @Override
    protected String doInBackground(Void... params) {
        return checkUploadVal(params);
    }

    @Override
    protected void onPostExecute(String result) {
        // Runs on the main thread after doInBackground finishes.
        updateNotification(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
