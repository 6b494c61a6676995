zairu3
- Delay -
active: false
- Duration - 
lowMin: 1000.0
lowMax: 1000.0
- Image Path -
zairu3.png
