/*
 * Bound service owning a single MediaPlayer that reports its state through broadcasts. A client
 * binds, gets the instance from LocalBinder, loads a Uri and title with iniciarMediaPlayer, then
 * drives playback with the play, pause, stop and seek methods. While playing, a Handler task
 * renews itself once a second to broadcast ACTION_PROGRESO. The validMediaPlayer flag, set on
 * start and cleared on stop or error, ends that task.
 */
package com.veldaro.rosarioVirgenMaria;

import android.app.Service;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

public class ServicioMusicaRosario extends Service 
{
	/**
	 * Receivers must register filters with these exact action strings.
	 */
	public static final String ACTIONES_CATEGORIA="com.veldaro.rosarioVirgenMaria"; 
	public static final String ACTION_PROGRESO="com.veldaro.rosarioVirgenMaria.PROGRESO"; 
	public static final String ACTION_REPRODUCTOR_PAUSA="com.veldaro.rosarioVirgenMaria.REPRODUCTOR_PAUSA"; 
	public static final String ACTION_REPRODUCTOR_PARAR="com.veldaro.rosarioVirgenMaria.REPRODUCTOR_PARAR"; 
	
	public static String POSACTUAL="posActual";
	public static String DURACIONTOTAL="duracionTotal";
	public static String AUDIOTITULO="audioTitulo";
	
	
	MediaPlayer mediaPlayer;
	/**
	 * Kept so playSound can rebuild the player from the last source when none exists.
	 */
	private Uri mp3File=null;
    private String audioTitulo=null;
    private boolean validMediaPlayer=false;
    
    private final IBinder mBinder = new LocalBinder(); //Binder given to clients 
    
    /**
     * Created on the thread that builds the service, so progress tasks run on that thread's
     * Looper.
     */
    private final Handler handler = new Handler();
    
    public class LocalBinder extends Binder 
    {
    	ServicioMusicaRosario getService() 
    	{
                return ServicioMusicaRosario.this; // Return this instance so clients can call public methods
        }
    }
    
    @Override
    public IBinder onBind(Intent arg0) 
    {
            return mBinder;
    }
    
    /**
     * Stores the Uri and title before creating the player, so a later playSound retry reuses them
     * even if this attempt fails. MediaPlayer.create returns a prepared player or null; on null
     * the stop path broadcasts duration 0 and an alert is shown.
     */
    public void iniciarMediaPlayer(Uri mp3File,String audioTitulo)
    {
    	this.mp3File=mp3File;
    	this.audioTitulo=audioTitulo;
    	
    	if (mediaPlayer!=null)
		{
			mediaPlayer.stop();
			mediaPlayer.reset();
			mediaPlayer.release();
		}
    	mediaPlayer=MediaPlayer.create(this,mp3File);
    	
    	if (mediaPlayer==null)
		{
			pararReproductor();
			String error=Utilidades.getTexto(R.string.ERROR_REPRODUCIR_AUDIO);
			String warning=Utilidades.getTexto(R.string.WARNING_BORRAR_CACHE);
			error+=". "+warning;
			Log.e("Audio", error);
			Utilidades.mostrarAlerta(error,new DialogInterface.OnClickListener() { public void onClick(DialogInterface dialog, int id) {Utilidades.abrirInformacionSistemaAplicacion();}});
			return;
		}
    	
    	
    	    	
		mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() 
    	{
			@Override
			public void onPrepared(MediaPlayer mp) 
			{
			}
    	});
    	
    	
    	// At the end of the track the stop path rewinds to 0 and broadcasts
    	// ACTION_REPRODUCTOR_PARAR.
    	mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() 
    	{
			@Override
			public void onCompletion(MediaPlayer mp) 
			{
				pararReproductor();
			}
    	});
    }
    
    /**
     * The second null check is needed because the rebuild above can fail and leave mediaPlayer
     * null.
     */
    public void playSound()
    {
    	if (mediaPlayer==null)
    	{
    		iniciarMediaPlayer(mp3File, audioTitulo);
    	}
    	
    	if (mediaPlayer!=null)
    	{
    		mediaPlayer.start();
    		validMediaPlayer = true;
    		startPlayProgressUpdater();
    	}
    }


    
    /**
     * Pauses and rewinds rather than stopping, so the player stays prepared and playSound can
     * start it again without re-creating it.
     */
    public void pararReproductor()
    {
    	if (mediaPlayer!=null)
    	{
    		if (mediaPlayer.isPlaying())
    			mediaPlayer.pause();
    		
    		mediaPlayer.seekTo(0);
    	}
    	
    	validMediaPlayer = false;
    	sendPararReproductor();
    }

    /**
     * Leaves validMediaPlayer set; the progress task stops rescheduling because isPlaying is
     * false.
     */
    public void pausaReproductor()
    {
    	if (mediaPlayer!=null)
    	{
    		mediaPlayer.pause();
    		sendPausa(mediaPlayer.getCurrentPosition(),mediaPlayer.getDuration());
    	}
    }
    
    public void avanzarHastaPosicion(int position)
	{	
    	if (mediaPlayer!=null)
    		mediaPlayer.seekTo(position);
	}
    
    public boolean estaReproduciendo()
    {
    	if (mediaPlayer!=null)
    		return (mediaPlayer.isPlaying());
    	else
    		return (false);
    }
    
    public int getCurrentPosition()
    {
    	if (mediaPlayer!=null)
    		return(mediaPlayer.getCurrentPosition());
    	else
    		return(0);
    }
    
   
    /**
     * Needs a non-null mediaPlayer. Posts one task 1000 ms ahead; if still valid and playing it
     * broadcasts position and duration, such as 30000 and 120000 ms, then calls this method again
     * to schedule the next tick.
     */
    public void startPlayProgressUpdater() 
    {
		if (mediaPlayer.isPlaying())
		{
	        Runnable notification = new Runnable() 
	        {
	            public void run() 
	            {
	                try 
	                {
	                	if ((validMediaPlayer)&&(mediaPlayer.isPlaying()))
	                	{
	                		int posActual=mediaPlayer.getCurrentPosition();
	                    	int duracionTotal=mediaPlayer.getDuration();
	                		sendProgreso(posActual,duracionTotal);
	                		startPlayProgressUpdater();
	                	}
	    			} 
	                catch (Exception e) 
	    			{
	    				e.printStackTrace();
	    				validMediaPlayer = false;
	    			}
	            }
	        };
	        handler.postDelayed(notification,1000);
		}
    }
    
    private void sendProgreso(int posActual, int duracionTotal)
    {
    	Intent i = new Intent();
    	i.setAction(ACTION_PROGRESO);
    	i.putExtra(POSACTUAL, posActual);
    	i.putExtra(DURACIONTOTAL, duracionTotal);
    	i.putExtra(AUDIOTITULO, audioTitulo);
		sendBroadcast(i);
    }
    
    private void sendPararReproductor()
    {
    	Intent i = new Intent();
    	i.setAction(ACTION_REPRODUCTOR_PARAR);
    	// Duration 0 when no player exists, as after a failed create.
    	if (mediaPlayer==null)
    		i.putExtra("duracionTotal", 0);
    	else
    		i.putExtra("duracionTotal", mediaPlayer.getDuration());
    	sendBroadcast(i);
    }
    
    private void sendPausa(int posActual, int duracionTotal)
    {
    	Intent i = new Intent();
    	i.setAction(ACTION_REPRODUCTOR_PAUSA);
    	i.putExtra(POSACTUAL, posActual);
    	i.putExtra(DURACIONTOTAL, duracionTotal);
    	i.putExtra(AUDIOTITULO, audioTitulo);
		sendBroadcast(i);
    }

	@Override
    public void onCreate() 
	{
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) 
	{
		
		// Asks the system to recreate the service after it is killed; the restart intent may then
		// be null, which this method ignores.
		return START_STICKY;
	}
	
	@Override
    public void onDestroy() 
	{
    }
	
}
