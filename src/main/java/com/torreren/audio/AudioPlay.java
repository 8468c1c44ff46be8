/*
 * Receives UDP datagrams on a given port on a background thread and writes their bytes straight
 * into a streaming 16 kHz mono 16-bit AudioTrack. The constructor starts the thread at once. stop
 * clears the loop flag and closes the socket so a blocked receive ends, after which the thread
 * releases the track. Setting reciv to false keeps draining packets but discards them.
 */
package com.torreren.audio;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.util.Log;

import java.net.DatagramPacket;
import java.net.DatagramSocket;

public class AudioPlay implements Runnable {

    private volatile boolean isReciving;
    public boolean reciv;
    private int samplePerSec = 16000;
    private int bufferSize;
    private Thread thread = null;
    int port;

    AudioTrack track;

    DatagramSocket serverSocket;

    public AudioPlay(int port) {
        this.port = port;
        this.start();
    }


    public void start() {
        bufferSize = AudioRecord.getMinBufferSize(samplePerSec, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);

        // The track buffer is ten times the recorder minimum for the same rate and format, leaving
        // room for packets that arrive in bursts.
        track = new AudioTrack(AudioManager.STREAM_MUSIC, samplePerSec,
                AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT, bufferSize * 10,
                AudioTrack.MODE_STREAM);

        isReciving = true;
        reciv = true;
        thread = new Thread(this);
        thread.start();
    }

    public void stop() {
        isReciving = false;
        if (serverSocket != null)
            serverSocket.close();
    }

    @Override
    public void run() {
        Log.e("Audio Play", "SERVER STARTED");

        android.os.Process
                .setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);

        while (isReciving) {
            Log.e("Audio Play", "Reciving");

            try {


                // 16000 bytes hold 8000 16-bit samples, which is half a second at 16 kHz mono; a
                // larger datagram is cut to this size.
                byte[] buffer = new byte[samplePerSec * 1];

                try {
                    // The socket is opened on the worker thread on its first pass and reused for
                    // every later receive.
                    if (serverSocket == null)
                        serverSocket = new DatagramSocket(port);
                    Log.e("Audio Play", "LISTENING");
                    DatagramPacket in = new
                            DatagramPacket(buffer, buffer.length);
                    serverSocket.receive(in);

                    if (reciv) {
                        track.write(in.getData(), 0, in.getLength());
                        track.play();
                    }


                } catch (Exception e) {
                    e.printStackTrace();

                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        track.release();
    }
}
