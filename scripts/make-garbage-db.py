#!/usr/bin/env python3
"""Writes src/main/assets/data/garbage_paths.db from scripts/garbage_paths.sql."""
import os
import sqlite3

here = os.path.dirname(os.path.abspath(__file__))
target = os.path.join(here, '..', 'src', 'main', 'assets', 'data', 'garbage_paths.db')
os.makedirs(os.path.dirname(target), exist_ok=True)
if os.path.exists(target):
    os.remove(target)
with sqlite3.connect(target) as db:
    db.executescript(open(os.path.join(here, 'garbage_paths.sql')).read())
