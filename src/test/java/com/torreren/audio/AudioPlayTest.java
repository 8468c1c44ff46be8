/*
 * Tests AudioPlay's UDP receiver on a free port. While reciv is false, datagrams must be dropped;
 * once it is true, each datagram must reach the AudioTrack whole and in arrival order; stop must
 * release the track and free the port. ShadowAudioTrack's listener captures what was played. The
 * receive loop's progress is followed through "LISTENING" messages logged under the tag "Audio
 * Play".
 */
package com.torreren.audio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.media.AudioTrack;

import java.io.ByteArrayOutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AudioPlayTest {
    private final ByteArrayOutputStream played = new ByteArrayOutputStream();

    @Test
    public void datagramsArePlayedWholeAndInOrderOnlyWhileReceivingUntilStopped() throws Exception {
        // Every write to any AudioTrack is appended to played, so the bytes are compared across
        // all writes.
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> played.write(data, 0, data.length));
        int port;
        // Binding to port 0 and closing the socket gives a port the system just reported as free.
        try (DatagramSocket probe = new DatagramSocket()) {
            port = probe.getLocalPort();
        }
        AudioPlay player = new AudioPlay(port);
        player.reciv = false;
        awaitListening(1);
        send(port, new byte[320]);
        // A second LISTENING means the loop came back after taking the 320-byte datagram, so an
        // empty played here shows it was dropped rather than still on its way.
        awaitListening(2);
        assertEquals(0, played.size());

        player.reciv = true;
        ByteArrayOutputStream sent = new ByteArrayOutputStream();
        // Each datagram is filled with its size cast to a byte (320→64, 17→17, 4000→-96), so any
        // reordering or mixing of datagrams changes the compared bytes.
        for (int size : new int[] {320, 17, 4000}) {
            byte[] datagram = new byte[size];
            Arrays.fill(datagram, (byte) size);
            send(port, datagram);
            sent.write(datagram);
        }
        // Polls for up to 100×50 ms = 5 s, stopping early once everything sent has been played.
        for (int i = 0; i < 100 && played.size() < sent.size(); i++)
            Thread.sleep(50);
        assertArrayEquals(sent.toByteArray(), played.toByteArray());

        player.stop();
        // stop() takes effect on the receiving thread, so the test waits up to 5 s for the track
        // to be released.
        for (int i = 0; i < 100 && player.track.getState() != AudioTrack.STATE_UNINITIALIZED; i++)
            Thread.sleep(50);
        assertEquals(AudioTrack.STATE_UNINITIALIZED, player.track.getState());
        // Binding the port again throws unless AudioPlay has closed its socket.
        new DatagramSocket(port).close();
    }

    /**
     * Gives up after 5 s without failing; the assertions that follow then report the problem.
     */
    private void awaitListening(int times) throws InterruptedException {
        for (int i = 0; i < 100 && ShadowLog.getLogsForTag("Audio Play").stream()
                .filter(log -> log.msg.equals("LISTENING")).count() < times; i++)
            Thread.sleep(50);
    }

    private void send(int port, byte[] datagram) throws Exception {
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.send(new DatagramPacket(datagram, datagram.length,
                    InetAddress.getLoopbackAddress(), port));
        }
    }
}
