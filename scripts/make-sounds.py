#!/usr/bin/env python3
"""Writes the speaker-cleaning placeholder sounds (plain tones) into src/main/res/raw.

speaker_cleaning.wav: 2 s of a 165 Hz tone; phone_drain.wav: 2 s of a 165 Hz tone pulsed on and
off every 0.25 s. 8 kHz, 8-bit mono, so each file stays about 16 KB.
"""
import math
import os
import wave

RATE = 8000
OUT = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', 'src', 'main', 'res', 'raw')


def write(name, seconds, pulsed):
    frames = bytearray()
    for i in range(int(RATE * seconds)):
        on = not pulsed or int(i / (RATE / 4)) % 2 == 0
        v = math.sin(2 * math.pi * 165 * i / RATE) if on else 0.0
        frames.append(int(128 + 100 * v))
    with wave.open(os.path.join(OUT, name), 'wb') as w:
        w.setnchannels(1)
        w.setsampwidth(1)
        w.setframerate(RATE)
        w.writeframes(bytes(frames))


if __name__ == '__main__':
    os.makedirs(OUT, exist_ok=True)
    write('speaker_cleaning.wav', 2, False)
    write('phone_drain.wav', 2, True)
